/*
 * Builds a DataStream from the command-line arguments and prints each field, with the metadata
 * written back as JSON text; if construction throws IllegalStreamException, only its message is
 * printed.
 */
import io.renretec.sdk.DataStream;
import io.renretec.sdk.exception.IllegalStreamException;

// Example caller: args are key, name, type, description, metadata JSON and an optional bi-directional flag.
public class Example {
	public static void main(String[] args) {
		try {
			// Six or more arguments select the six-argument constructor, with Boolean.parseBoolean
			// turning args[5] into the flag; otherwise the flag keeps its default.
			DataStream stream = args.length > 5
					? new DataStream(args[0], args[1], args[2], args[3], args[4], Boolean.parseBoolean(args[5]))
					: new DataStream(args[0], args[1], args[2], args[3], args[4]);
			System.out.println("key: " + stream.getKey());
			System.out.println("name: " + stream.getName());
			System.out.println("type: " + stream.getType());
			System.out.println("description: " + stream.getDescription());
			System.out.println("bi-directional: " + stream.isBiDirectional());
			System.out.println("metadata: " + stream.getMetadata().toJSONString());
		} catch (IllegalStreamException e) {
			System.out.println(e.getMessage());
		}
	}
}
