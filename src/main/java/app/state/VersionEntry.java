/*
 * Holds one offered release's version string, size in bytes and file name; VersionInfoParser fills
 * it, and UpdateDialog reads it to choose and download an update.
 */
package app.state;

/**
 * Version, size and file name of an available application version.
 */
public final class VersionEntry {
	private String version;
	private int size;
	private String file;


	public final String getFile() {
		return file;
	}

	public final void setFile(String file) {
		this.file = file;
	}

	public final int getSize() {
		return size;
	}

	public final void setSize(int size) {
		this.size = size;
	}

	public final String getVersion() {
		return version;
	}

	public final void setVersion(String version) {
		this.version = version;
	}
}
