/*
 * Tests pin DataStream's contract: the properties JSON is wrapped in an object schema,
 * bi-directional defaults to false, equality matches key or name ignoring case, and bad input
 * raises IllegalStreamException holding the partly built stream.
 */
package io.renretec.sdk;

import static org.junit.Assert.*;

import io.renretec.sdk.exception.IllegalStreamException;

import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class DataStreamTest {
	private static final String PROPS = "{\"speed\":{\"type\":\"number\"}}";

	@Test
	public void describesStreamWithObjectSchema() throws Exception {
		DataStream stream = new DataStream("k1", "Motor", "sensor", null, PROPS);
		assertEquals("k1", stream.getKey());
		assertEquals("Motor", stream.getName());
		assertEquals("sensor", stream.getType());
		assertNull(stream.getDescription());
		// The expected metadata is {"type":"object","properties":PROPS}, so the passed string
		// becomes the properties member; parsed maps compare without regard to key order.
		assertEquals(new JSONParser().parse("{\"type\":\"object\",\"properties\":" + PROPS + "}"), stream.getMetadata());
	}

	@Test
	public void biDirectionalDefaultsFalseAndCanBeSet() throws Exception {
		DataStream stream = new DataStream("k1", "Motor", "sensor", "d", PROPS);
		assertFalse(stream.isBiDirectional());
		stream.setBiDirectional(true);
		assertTrue(stream.isBiDirectional());
		assertTrue(new DataStream("k1", "Motor", "sensor", "d", PROPS, true).isBiDirectional());
	}

	@Test
	public void equalByKeyOrNameIgnoringCase() throws Exception {
		DataStream stream = new DataStream("k1", "Motor", "sensor", "d", PROPS);
		// A case-insensitive match on key alone (K1 against k1) or on name alone (MOTOR against
		// Motor) is enough, though every other field differs.
		assertEquals(stream, new DataStream("K1", "Other", "t", null, "{}"));
		assertEquals(stream, new DataStream("k2", "MOTOR", "t", null, "{}"));
		// Key and name both differ here, so identical type, description and metadata still give
		// inequality.
		assertNotEquals(stream, new DataStream("k2", "Other", "sensor", "d", PROPS));
		assertNotEquals(stream, "k1");
	}

	@Test
	public void refusesMissingRequiredField() {
		// Each row nulls one of key, name, type or metadata in turn; description is always null,
		// since it is optional.
		String[][] cases = { { null, "n", "t", PROPS }, { "k", null, "t", PROPS }, { "k", "n", null, PROPS },
				{ "k", "n", "t", null } };
		for (String[] c : cases) {
			try {
				new DataStream(c[0], c[1], c[2], null, c[3]);
				fail("accepted a null field");
			} catch (IllegalStreamException e) {
				assertEquals("A DataStream requires a key, type, name and metadata", e.getMessage());
				assertNotNull(e.getstream());
			}
		}
	}

	@Test
	public void refusesMalformedMetadata() {
		try {
			new DataStream("k1", "Motor", "sensor", "d", "{\"speed\":");
			fail("accepted malformed metadata");
		} catch (IllegalStreamException e) {
			assertEquals("Invalid feed metdata format", e.getMessage());
			// The attached stream already holds key, name, type and description while metadata
			// stays null, showing the text fields are set before parsing fails.
			DataStream half = e.getstream();
			assertEquals("k1", half.getKey());
			assertEquals("Motor", half.getName());
			assertEquals("sensor", half.getType());
			assertEquals("d", half.getDescription());
			assertNull(half.getMetadata());
		}
	}
}
