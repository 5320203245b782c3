/*
 * Installs a downloaded update in the working directory. An exe download replaces smartControl.exe
 * after the current file has been renamed to the hg_o.dat backup. A zip is unpacked into tmp, and
 * its update.xml is parsed into Settings commands. The commands not marked onrestart are executed
 * before the new executable from tmp is moved into place. The tmp folder stays behind so that
 * resumeUpdate can later run the onrestart commands and then delete it. Failures in the swap or in
 * zip handling call rollback, which restores the backup.
 */
package app.state;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.tornebex.smartcontrol.viewer.application.ViewerFrame;

/**
 * Klasse für die Installation von Updates.
 * Ein Update wird als Exe oder als Zip geladen; ein Zip wird
 * entpackt und weiterverarbeitet.
 */
public class UpdateInstaller {
	private static Logger log = Logger.getLogger(UpdateInstaller.class);
	private ViewerFrame application;

	public UpdateInstaller(ViewerFrame viewerFrame) {
		this.application = viewerFrame;
	}

	/**
	 * Leaves application null; only the setcfgparam command reads it.
	 */
	public UpdateInstaller() {

	}

	/**
	 * Spielt die Downloads ein. ZIP -> updates
	 * Windows-Exe -> update sofort
	 * @param paramFile
	 */
	public final void install(final File paramFile) {
		String dir = System.getProperty("user.dir");

		
		// The install type is chosen by the path's ending; DownloadThread names the file hg_p plus
		// the URL's extension. Files ending in neither exe nor zip are left untouched.
		if (paramFile.getAbsoluteFile().toString().endsWith("exe")) {
				
			File oldExecutable = new File(dir, "smartControl.exe");
			// The backup rename is attempted first; a failure is only logged, and the new file is
			// still moved in.
			if (!oldExecutable.renameTo(new File(dir, "hg_o.dat"))) {
				log.error("error handling update, could not rename old executable");
			}
			if (! paramFile.renameTo(new File(dir, "smartControl.exe"))) {
				log.error("error handling update, could not rename new executable");
				// rollback moves hg_o.dat back to smartControl.exe so the previous program is
				// restored.
				rollback();
			}
			return;
		}
		/**
		 * Einspielen ZIP-Updates mit update.xml
		 */
		if (paramFile.getAbsoluteFile().toString().endsWith("zip")) {
			File tmpDir = new File(dir, "tmp");
			try {
				unzip(tmpDir,paramFile);
				// The archive is deleted once unpacked; tmp/update.xml must exist, or the
				// FileInputStream throws and rollback runs.
				paramFile.delete();
				Settings[] commands =  parseCommands(new FileInputStream(new File(tmpDir, "update.xml")));
				// Passing false selects only the commands without onrestart=true; the rest wait
				// for resumeUpdate.
				executeCommands(commands, false);
				File oldExecutable = new File(dir, "smartControl.exe");
				if (!oldExecutable.renameTo(new File(dir, "hg_o.dat"))) {
					log.error("error handling update, could not rename old executable");
				}
				File newExecutable = new File(tmpDir, "smartControl.exe");
				if (! newExecutable.renameTo(new File(dir, "smartControl.exe"))) {
					log.error("error handling update, could not rename new executable");
					rollback();
				}
				
			} catch (Exception e) {
				// Any failure ends here and restores the backup, including an entry rejected by
				// unzip or an XML parse error.
				log.error("error handling update",e);
				rollback();
			}
		}
	}

	/**
	 * Führt die nach dem Neustart vorgesehenen Befehle aus der update.xml
	 * im temporären Ordner aus und löscht danach den temporären Ordner.
	 */
	public final void resumeUpdate() {
		String dir = System.getProperty("user.dir");
		File tmpDir = new File(dir, "tmp");
		File updateFile = new File(tmpDir, "update.xml");
		// Runs only while an update.xml from a zip install is still in tmp; tmp is deleted even if
		// parsing or a command fails, so the restart commands are attempted only once.
		if (updateFile.exists()) {
			try {
				executeCommands(parseCommands(new FileInputStream(new File(tmpDir, "update.xml"))), true);
			} catch (Exception e) {
				log.error("cannot not handle restartupdates",e);
			}
			deleteRecursively(tmpDir);
		}
	}

	private static void rollback() {
		String dir = System.getProperty("user.dir");
		File target = new File(dir, "smartControl.exe");
		File source = new File(dir, "hg_o.dat");
		// Nothing is logged on success; both messages appear only when the backup could not be
		// renamed back.
		if (! source.renameTo(target)) {
			log.info("trying to rollback update by renaming file \""
					+ source.getAbsolutePath() + "\" to \""
					+ target.getAbsolutePath() + "\"");
			log.error("error executing update rollback, could not rename executable");
		}
	}
	
	/**
	 * Umfangreiche Funktion für die Ausführung der Anweisungen nach Herunterladen
	 * des Updates. Liest die Parameter aus und führt die Commando's einzeln aus:
	 * @param restartUpdates true, wenn die Befehle nach dem Neustart 
	 * ausgeführt werden sollen, false für Befehle im normalen Update-Prozess
	 */
	private void executeCommands(Settings[] commands, boolean restartUpdates) {
		// Each command runs only when its onrestart flag equals restartUpdates. Paths are resolved
		// against user.dir and types match case-insensitively. A failing command is logged with
		// its zero-based index, and the loop continues with the next one.
		String dir = System.getProperty("user.dir");
		for (int i = 0; i < commands.length; i++) {
			String type = commands[i].getType();
			boolean executeOnRestart = commands[i].isOnRestart();
			HashMap prop = commands[i].getProperties();
			if (executeOnRestart == restartUpdates) {
				if (type.equalsIgnoreCase("copy")) {
					String source = (String) prop.get("source");
					String dest = (String) prop.get("dest");
					if (source == null || dest == null) {
						log.error("command parameter incomplete in "
								+ "command #" + i + " (" + type + ")");
					} 
					else {	
						File fileSource = new File(dir, source);
						File fileDest = new File(dir, dest);
						log.info("copying file \"" + fileSource.getAbsolutePath()
								+ "\" to value \"" + fileDest.getAbsolutePath() + "\"");
						if (! fileSource.exists()) {
							log.error("source file (" + source+ ") in command "
									+ "#" + i + " (" + type + ") does not exist");
								
						} else {
							// The "copy" command moves rather than copies: an existing destination
							// is deleted and the source is renamed onto it, so the source
							// disappears.
							if (fileDest.exists()) fileDest.delete();
							if (! fileSource.renameTo(fileDest)) {
								log.error("could not rename file (" + source+ ") in "
									+ "command #" + i + " (" + type + ") to ("
									+ dest + ")");
							} else {
								log.info("update command #" + i + " (" + type + ") "
									+ "successfully executed");
							}
						}
					}
				} else if (type.equalsIgnoreCase("delete")) {
					String sourceFile = (String) prop.get("source");
					if (sourceFile == null) {
						log.error("command parameter incomplete in "
                		+ "command #" + i + " (" + type + ")");
					} else {
						File source = new File(dir, sourceFile);
						log.info("deleting file \"" + source + "\"");
						if (! source.exists()) {
							log.error("source file (" + sourceFile+ ") in command "
                				+ "#" + i + " (" + type + ") does not exist");
						} else {
							if (! source.delete()) {
								log.error("could not delete file (" + sourceFile+ ") in "
                    + "command #" + i + " (" + type + ")");
							} else {
								log.info("update command #" + i + " (" + type + ") "
                    + "successfully executed");
							}
						}
					}
				} else if (type.equalsIgnoreCase("mkdir")) {
					String sourcePath = (String) prop.get("source");
					if (sourcePath == null) {
						log.error("command parameter incomplete in "
              + "command #" + i + " (" + type + ")");
					} else {
						File sourceDir = new File(dir, sourcePath);
						// mkdir creates one level only and treats an already existing path as an
						// error.
						if (sourceDir.exists()) {
							log.error("command mkdir failed, "
                + sourceDir.getAbsolutePath() + " already exists");
						} else {
							if (! sourceDir.mkdir()) log.error("could not create "
                  + sourceDir.getAbsolutePath());
						}
					}
				} else if (type.equalsIgnoreCase("rmDir")) {
					String dirPath = (String) prop.get("source");
					if (dirPath == null) {
						log.error("command parameter incomplete in "
                		+ "command #" + i + " (" + type + ")");
					} else {
						File destDir = new File(dir, dirPath);
						if (destDir.exists() && destDir.isDirectory()) {
							// rmDir removes the whole tree; the path must exist and be a
							// directory.
							if (!deleteRecursively(destDir)) {
								log.error("could not delete Directory" + destDir.getAbsolutePath());
							}
						} else {
							log.error("Directory "
									+ destDir.getAbsolutePath()
									+ " does not exist or is not a directory");
						}
					}
					//Befehl um auf Konfigurations-Parameter Einfluss nehmen zu können
				} else if (type.equalsIgnoreCase("setcfgparam")) {
					// Here the name attribute names the config parameter and value holds its new
					// value; the config is saved after every successful set.
					String val = (String) prop.get("name");
					String param = (String) prop.get("value");
					if (val == null || param == null) {
						log.error("command parameter incomplete in "
								+ "command #" + i + " (" + type + ")");
					} else {
						log.info("setting parameter \"" + val + "\" to value \""
								+ param + "\"");
						if (!application.getConfig().setValue(val, param)) {
							log.error("could not set parameter (" + val + ")" + " in "
									+ "command #" + i + " (" + type + ") to value ("
									+ param + ")");
						} else {
							if (! application.getConfig().save()) {
								log.error("could not save config to file");
							} else {
								log.info("update command #" + i + " (" + type + ") "
										+ "successfully executed");
							}
						}
					}
					//Methode zur Ausführung einer Datei
				} else if (type.equalsIgnoreCase("exec")) {
					String val = (String) prop.get("name");
					String value = (String) prop.get("value");
					if (val == null) {
						log.error("command parameter incomplete in "
								+ "command #" + i + " (" + type + ")");
					} else {
						try {
							log.info("Values are " + value);
							// value is split on single spaces and prefixed with the program from
							// name, e.g. name "x.exe" with value "-a -b" gives
							// ["x.exe","-a","-b"]. The process is started without waiting for it,
							// and a missing value throws and is logged by the catch.
							String[] values = value.split(" ");
							String[] command = new String[values.length+1];
							command[0] = val;
							System.arraycopy(values, 0, command, 1, values.length);
						    Runtime.getRuntime().exec(command);
						} catch (Exception e) {
							log.error("Cannot execute command " + val,e);
						}
					}
				} else log.error("command type (" + type + ") is not recognized by this version");
			}
		}
	}

	private static Settings[]  parseCommands(InputStream paramUpdateFile)
	throws IOException, ParserConfigurationException, SAXException {
		Vector v = new Vector();
		DocumentBuilder builder = null;
		Document d;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// keine externen Entitäten auflösen
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		builder = dbf.newDocumentBuilder();
		d = builder.parse(paramUpdateFile);
		NodeList nl = d.getChildNodes();
		// The first document child is taken as the root element, and only its direct children
		// named exactly "action" become commands, in document order.
		nl = nl.item(0).getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			if (node.getNodeName().equals("action")) {
				NamedNodeMap map = node.getAttributes();
				Settings command = new Settings();
				if (map != null) {
					for (int j = 0; j < map.getLength(); j++) {
						Node n = map.item(j);
						if (n.getNodeName().equalsIgnoreCase("type")) {
							command.setType(n.getNodeValue());
						}
						if (n.getNodeName().equalsIgnoreCase("onrestart")) {
							// Boolean.parseBoolean yields true only for "true" in any letter case;
							// any other value leaves the command for the normal install pass.
							command.setOnRestart(Boolean.parseBoolean(n.getNodeValue()));
						}
					}
					//- hier wird der entsprechende Knoten in die Map geschrieben
					NodeList propList = node.getChildNodes();
					for (int k = 0; k < propList.getLength(); k++) {
						String tempName = "";
						String tempValue = "";
						Node propNode = propList.item(k);
						NamedNodeMap propAttributes = propNode.getAttributes();
						// Text and whitespace children have no attributes and are skipped. Each
						// element child adds one name/value pair, with "" for an absent attribute,
						// e.g. <p name="source" value="a.txt"/> gives source=a.txt.
						if (propAttributes != null) {
							for (int j = 0; j <
									propAttributes.getLength(); j++) {
								Node n = propAttributes.item(j);
								if (n.getNodeName().equalsIgnoreCase("name")) {
									tempName = n.getNodeValue();
								} else if (n.getNodeName()
										.equalsIgnoreCase("value")) {
									tempValue = n.getNodeValue();
								}
							}
							command.putProperty(tempName,tempValue);
						}
					}
					v.add(command);
				}
			}
		}
		return (Settings[]) v.toArray(new Settings[v.size()]);
	}

	private static void unzip(File tmpDir, File zip) throws IOException {
		  ZipInputStream zin = new ZipInputStream(new FileInputStream(zip));
		  if (! tmpDir.exists()) {
			  tmpDir.mkdirs();
		  }
		  byte[] buffer = new byte[1024];
		  ZipEntry ze = zin.getNextEntry();
		  while (ze != null) {
				String fileName = ze.getName();
				File tmpFile = new File(tmpDir, fileName);
				// Each entry's canonical path must lie below the canonical tmp path plus a
				// separator; an entry such as "../x" throws, aborting the unzip before anything
				// outside tmp is written.
				if (!tmpFile.getCanonicalPath().startsWith(tmpDir.getCanonicalPath() + File.separator)) {
					throw new IOException("zip entry outside of " + tmpDir + ": " + fileName);
				}
				// Parent directories are created for every entry, because archives need not list
				// directory entries before their files.
				tmpFile.getParentFile().mkdirs();
				if (ze.isDirectory()) {
					tmpFile.mkdirs();
				} else {
				FileOutputStream fos = new FileOutputStream(tmpFile);
				int n;
				// read returns -1 at the end of the current entry, so each pass copies exactly one
				// entry.
				while ((n = zin.read(buffer, 0, 1024)) > -1) {
					fos.write(buffer, 0, n);
				}
				fos.close();
				}
				zin.closeEntry();
				ze = zin.getNextEntry();
		  }
		  zin.close();
	  }
	
	private boolean deleteRecursively(File dir) {
		// success is ANDed across every deletion, so the walk continues past failures and returns
		// false if any file or directory, including dir itself, could not be removed.
		boolean success = true;
		File list[] = dir.listFiles();
		for (int i = 0; i < list.length; i++) {
			if (list[i].isDirectory()) {
				success &= deleteRecursively(list[i]);
			} else {
				success &= list[i].delete();
			}
		}
		success &= dir.delete();
		return success;
	}

}
