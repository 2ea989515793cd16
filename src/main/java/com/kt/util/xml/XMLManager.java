/*
 * Parses XML bytes held in an AbstFile into an ObjectFolder tree and keeps the result for getTree.
 * load refuses DOCTYPE declarations and hands the document element to toFolder, which walks it
 * recursively. For each element, toFolder first adds its attributes as ObjectNode children, then
 * each child element as a nested folder in document order. Text, comments and other node kinds are
 * dropped. getTree returns null until a load succeeds, and a failed load leaves the earlier tree
 * in place.
 */
package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>XML을 읽어 ObjectFolder tree로 만든다: element는 folder, attribute는 node.</p>
 */
public class XMLManager {

	private ObjectFolder tree;

	public XMLManager() {
	}

	/**
	 * @return 읽었으면 true, well-formed XML이 아니거나 DOCTYPE이 있으면 false
	 */
	public boolean load(AbstFile file, String encoding) {
		InputSource source = new InputSource(new ByteArrayInputStream(file.getData()));
		source.setEncoding(encoding);
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With this feature set, any input with a DOCTYPE fails with SAXException, and a
			// parser lacking the feature fails with ParserConfigurationException; both make load
			// return false.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			tree = toFolder(factory.newDocumentBuilder().parse(source).getDocumentElement());
		} catch (SAXException e) {
			return false;
		} catch (IOException e) {
			return false;
		} catch (ParserConfigurationException e) {
			return false;
		}
		return true;
	}

	/**
	 * @return 읽은 문서의 root folder
	 */
	public ObjectFolder getTree() {
		return tree;
	}

	private static ObjectFolder toFolder(Element element) {
		ObjectFolder folder = new ObjectFolder(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			folder.addChild(new ObjectNode(attribute.getNodeName(), attribute.getNodeValue()));
		}
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i) instanceof Element) {
				folder.addChild(toFolder((Element) children.item(i)));
			}
		}
		return folder;
	}
}
