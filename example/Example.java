/*
 * Runs the library's main calls once and prints each result. It splits "a,b;c" on either delimiter
 * character and prints a unique name for a "/tmp/report" prefix and ".txt" suffix. It builds a
 * config folder holding a db folder with a host node, writes it to XML, then parses that XML back
 * and looks up the host. Last, it sends a UTF-8 string through MessageUtil into a byte buffer and
 * reads it back.
 */
import com.kt.util.MessageUtil;
import com.kt.util.ObjectFolderUtil;
import com.kt.util.StringToken2;
import com.kt.util.UniqueNameUtil;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * <p>라이브러리를 사용하는 짧은 예제 (a short example of the library's calls).</p>
 */
public class Example {

	public static void main(String[] args) {
		StringToken2 token = new StringToken2("a,b;c", ",;");
		System.out.print(token.countTokens() + " tokens:");
		while (token.hasMoreElements()) {
			System.out.print(" " + token.nextToken());
		}
		System.out.println();

		System.out.println("unique name: " + UniqueNameUtil.createUniqueName(UniqueNameUtil.createUniqueNameInfo("/tmp/report", ".txt")));

		ObjectFolder config = new ObjectFolder("config");
		ObjectFolder db = new ObjectFolder("db");
		db.addChild(new ObjectNode("host", "localhost"));
		config.addChild(db);
		byte[] xml = ObjectFolderUtil.toByteArray(config);
		System.out.print(new String(xml, StandardCharsets.UTF_8));
		// The path steps through folder db, and the @ step names a node inside it;
		// ObjectFolderUtilTest shows that an @ step naming a folder finds nothing.
		System.out.println("db/@host: " + ObjectFolderUtil.findChildNode(ObjectFolderUtil.fromByteArray(xml), "db/@host").getValue());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessageUtil.sendData(out, "hello, 안녕".getBytes(StandardCharsets.UTF_8));
		byte[] message = MessageUtil.recvData(new ByteArrayInputStream(out.toByteArray()));
		System.out.println("message: " + new String(message, StandardCharsets.UTF_8));
	}
}
