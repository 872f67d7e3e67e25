// Stand-in for Fabric Loader's VersionParsingException.
package net.fabricmc.loader.api;

public class VersionParsingException extends Exception {
	public VersionParsingException(String message) { super(message); }
}
