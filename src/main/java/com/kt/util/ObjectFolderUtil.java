/*
 * Walks, searches and serializes trees of ObjectFolder nodes. collectChildFolders gathers
 * descendant folders depth-first down to a level limit, and findChildFolders filters that result
 * by exact name. findChildNode follows a slash-separated path through child folders to a node
 * named after '@'. toByteArray writes a folder as UTF-8 XML through XMLWriter2, and fromByteArray
 * parses such bytes back through XMLManager.
 */
package com.kt.util;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;
import com.kt.util.xml.XMLManager;
import com.kt.util.xml.XMLWriter2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>ObjectFolder관련 도우미 메소드를 제공한다</p>
 */
public class ObjectFolderUtil {

    protected ObjectFolderUtil() {}

    public static Collection<ObjectFolder> collectChildFolders(ObjectFolder objectFolder) {
        // A limit of -1 means no limit, because decrementing a negative limit never reaches zero.
        return collectChildFolders(objectFolder, -1);
    }

    public static Collection<ObjectFolder> collectChildFolders(ObjectFolder objectFolder, int maxLevel) {
        Collection<ObjectFolder> rs = new ArrayList<ObjectFolder>();
        if (maxLevel == 0) {
            return rs;
        }

        // Folders come in pre-order, each one before its own descendants, and non-folder children
        // are skipped; with maxLevel 1 only direct child folders are returned.
        for (ObjectNode node : objectFolder.getChildlen()) {
            if (node instanceof ObjectFolder) {
                ObjectFolder folder = (ObjectFolder) node;
                rs.add(folder);
                rs.addAll(collectChildFolders(folder, maxLevel - 1));
            }
        }
        return rs;
    }

    public static Collection<ObjectFolder> findChildFolders(ObjectFolder objectFolder, String filter) {
        return findChildFolders(objectFolder, -1, filter);
    }

    public static Collection<ObjectFolder> findChildFolders(ObjectFolder objectFolder, int maxLevel, String filter) {
        Collection<ObjectFolder> collections = collectChildFolders(objectFolder, maxLevel);
        List<ObjectFolder> rs = new ArrayList<ObjectFolder>();
        for (ObjectFolder folder : collections) {
            // Exact, case-sensitive name match; a null filter matches nothing.
            if (!folder.getName().equals(filter)) {
                continue;
            }
            rs.add(folder);
        }
        return rs;
    }

    /**
     * <p>XPath같은 Resolve기능.</p>
     * @param objectFolder
     * @param expr
     * @return
     */
    public static ObjectNode findChildNode(ObjectFolder objectFolder, String expr) {
        // Example: "a/b/@x" moves to child folder a, then to its child b, then returns
        // b.findNode("x"). Empty segments from leading or doubled slashes are skipped.
        String exps[] = expr.split("/");
        ObjectFolder next = objectFolder;
        for (String _exp : exps) {
            if (StringUtil.isEmpty(_exp)) {
                continue;
            }
            if (_exp.matches("^@.*")) {
                return next.findNode(_exp.substring(1));
            }
            // 일치하는 폴더가 없으면 현재 위치에서 다음 경로로 진행한다
            for (ObjectFolder folder : collectChildFolders(next, 1)) {
                if (folder.getName().equals(_exp)) {
                    next = folder;
                    break;
                }
            }
        }
        // A path without an '@' segment never yields a node.
        return null;
    }

    public static byte[] toByteArray(ObjectFolder objectFolder) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream printer;
        try {
            printer = new PrintStream(out, false, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this checked exception is only rethrown
            // unchecked.
            throw new RuntimeException(e);
        }

        try {
            XMLWriter2.write(objectFolder, "", printer, "UTF-8");
        } catch (IOException e) {
            // Write failures surface as a RuntimeException wrapping the IOException.
            throw new RuntimeException(e);
        }

        return out.toByteArray();
    }

    public static ObjectFolder fromByteArray(byte[] data) {
        XMLManager xml = new XMLManager();
        // The parser reads the bytes through an AbstFile that holds them as its data, using the
        // same UTF-8 that toByteArray writes.
        AbstFile objectFile = new AbstFile();
        objectFile.setData(data);

        if (xml.load(objectFile, "UTF-8") == false) {
            return null;// parse error;
        } else {
            return xml.getTree();
        }
    }
}
