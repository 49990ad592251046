/*
 * Models a named data stream whose property metadata string is wrapped into a JSON object schema
 * and parsed with json-simple at construction; missing required fields or unparseable metadata
 * raise IllegalStreamException. The six-argument constructor delegates to the five-argument one
 * and then sets the bi-directional flag, which otherwise stays false.
 */
package io.renretec.sdk;

import io.renretec.sdk.exception.IllegalStreamException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class DataStream {
	private String streamKey;
	private String streamName;
	private String streamType;
	private String streamDescription;
	private JSONObject metadata;
	private boolean isBiDirectional;

	public DataStream(String streamKey, String streamName, String streamType, String streamDescription, String metadata)
			throws IllegalStreamException {
		// The description is the only argument allowed to be null.
		if (streamKey == null || streamType == null || streamName == null || metadata == null) {
			throw new IllegalStreamException(this, "A DataStream requires a key, type, name and metadata");
		}
		// Wrap the given properties into an object schema
		String metadataStr = "{\"type\":\"object\",\"properties\":" + metadata + "}";

		this.streamKey = streamKey;
		this.streamType = streamType;
		this.streamDescription = streamDescription;
		this.streamName = streamName;

		JSONParser parser = new JSONParser();
		try {
			// The cast holds whenever parsing succeeds, because the wrapper makes the top level an
			// object; a property such as {"temp":{"type":"number"}} ends up under the properties
			// key.
			this.metadata = (JSONObject) parser.parse(metadataStr);
		} catch (ParseException e) {
			// The exception carries this partly built instance, whose metadata is still null.
			throw new IllegalStreamException(this, "Invalid feed metdata format");
		}
	}
	
	public DataStream(String streamKey, String streamName, String streamType, String streamDescription, String metadata, boolean biDirectional)
			throws IllegalStreamException{
		this(streamKey,streamName,streamType,streamDescription,metadata);
		this.isBiDirectional = biDirectional;
	}

	public String getKey() {
		return this.streamKey;
	}

	public String getType() {
		return this.streamType;
	}

	public String getName() {
		return this.streamName;
	}

	public String getDescription() {
		return this.streamDescription;
	}

	public JSONObject getMetadata() {
		return this.metadata;
	}

	protected void setMetadata(JSONObject metadata) {
		this.metadata = metadata;
	}

	public boolean isBiDirectional() {
		return isBiDirectional;
	}

	public void setBiDirectional(boolean biDirectional) {
		isBiDirectional = biDirectional;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DataStream)) {
			return false;
		}
		DataStream feed = (DataStream) obj;
		// A case-insensitive match on either key or name counts as equal, so streams with
		// different keys but names "Temp" and "temp" compare equal.
		if (feed.getKey().equalsIgnoreCase(this.streamKey)) {
			return true;
		} else if (feed.getName().equalsIgnoreCase(this.streamName)) {
			return true;
		} else {
			return false;
		}
	}

}
