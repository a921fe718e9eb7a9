/*
 * File-backed stream whose class side opens a ReadFileStream or WriteFileStream by name,
 * optionally with a file type Symbol; instances report that type and whether it is binary or text.
 */
package org.melmemex.smalltalk;

public interface FileStream extends SequencedStream {
	boolean $class = true;

	Symbol					externalType();
	Boolean					isBinary();
	Boolean					isText();

	interface			mClass extends		SequencedStream.mClass {
		ReadFileStream				read(ReadableString fileName);
		ReadFileStream				read_type(ReadableString fileName, Symbol fileType);
		WriteFileStream				write(ReadableString fileName);
		WriteFileStream				write_type(ReadableString fileName, Symbol fileType);
		WriteFileStream				write_mode_check_fileType(ReadableString fileName, Symbol mode, Boolean check, Symbol fileType);
	}
}
