package app.state;

import java.io.IOException;
import java.io.InputStream;
import java.lang.module.ModuleDescriptor.Version;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class builds a DOM tree by parsing an InputStream
 * with an xml document in it. It keeps a list of version
 * entries found within. The list can be traversed
 * and used to find a new version.
 */

public final class VersionInfoParser {
	/**
	 * VersionEntry objects in document order.
	 */
	private ArrayList entries = new ArrayList();


	/**
	 * Builds the DOM tree
	 * @param paramInputStream the update XML document
	 * @throws java.io.IOException
	 * @throws javax.xml.parsers.ParserConfigurationException
	 * @throws org.xml.sax.SAXException
	 */
	public VersionInfoParser(InputStream paramInputStream)
			throws IOException, ParserConfigurationException, SAXException {

		Document document = null;
		DocumentBuilder builder = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		builder = dbf.newDocumentBuilder();
		document = builder.parse(paramInputStream);
		parseEntries(document);
	}

	/**
	 * @param document the document to parse
	 */
	private void parseEntries(Document document) {
		// The document's first child is taken as the root; only its direct children named
		// "application" (case-sensitive) become entries.
		NodeList nl = document.getChildNodes();
		Node updateNode = nl.item(0);
		nl = updateNode.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			if (node.getNodeName().equals("application")) {
				NamedNodeMap map = node.getAttributes();
				VersionEntry applicationEntry = new VersionEntry();
				if (map != null) {
					for (int j = 0; j < map.getLength(); j++) {
						Node n = map.item(j);
						if (n.getNodeName().equalsIgnoreCase("version")) {
							applicationEntry.setVersion(n.getNodeValue());
						} else if (n.getNodeName().equalsIgnoreCase("size")) {
							// A non-numeric size throws NumberFormatException, which propagates
							// out of the constructor.
							applicationEntry.setSize(Integer.parseInt(n.getNodeValue()));
						} else if (n.getNodeName().equalsIgnoreCase("file")) {
							applicationEntry.setFile(n.getNodeValue());
						}
					}
					entries.add(applicationEntry);
				}
			}
		}
	}

	/**
	 * Returns null for an empty list. Versions compare numerically by segment, so of "3.2.7" and
	 * "3.2.10" the latter wins.
	 */
	public final VersionEntry findNewest() {
		VersionEntry newestEntry = null;
		for(int i=0;i<entries.size();i++) {
			VersionEntry entry = (VersionEntry) entries.get(i);
			if(newestEntry == null) {
			  newestEntry = entry;
			} else {
				// "< 1" means the later entry also wins on an equal version.
				if(Version.parse(newestEntry.getVersion()).compareTo(Version.parse(entry.getVersion()))<1) {
					newestEntry = entry;
				}
			}
		}
		return newestEntry;

	}
}
