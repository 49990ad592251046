/*
 * Checked exception holding the offending DataStream and a message; getMessage returns the stored
 * message rather than one held by the Exception superclass.
 */
package io.renretec.sdk.exception;

import io.renretec.sdk.DataStream;

public class IllegalStreamException extends Exception{
	private static final long serialVersionUID = 1L;
	private DataStream stream;
	private String message;
	public IllegalStreamException(DataStream stream,String message){
		this.stream=stream;
		this.message=message;
	}
	public DataStream getstream(){
		return stream;
	}
	@Override
	public String getMessage() {
		return this.message;
	}
}
