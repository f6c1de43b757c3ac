/*
 * Holds shared Simple XML Persister instances that turn stanza text into annotated objects and
 * back. Parsing returns null on failure and serialization returns null on failure, after printing
 * the stack trace, so callers must null-check. The annotation-strategy serializer is public for
 * namespace-mapped classes that use custom converters.
 */
package com.talrera.compose.im;

import java.io.CharArrayWriter;
import java.io.Reader;
import java.util.regex.Pattern;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public class IMUtils {

    private final static Serializer SERIALIZER = new Persister();
    public final static Serializer SERIALIZER_ANNOTATION_STRATEGY = new Persister(
            new AnnotationStrategy());

    public static String fixXmlEntities(String xmppXml) {

        // This matches an & that does not begin a named, decimal or hex entity. In "a & b &amp;
        // &#38;", only the first & becomes &amp;.
        Pattern ampersand = Pattern.compile("&(?!(?:[a-zA-Z]+|#[0-9]+|#x[0-9a-fA-F]+);)");
        return ampersand.matcher(xmppXml).replaceAll("&amp;");
    }

    /**
     * 解析xml返回对象
     *
     * @param result      xml
     * @param resultClass 返回类
     * @return 解析结果, 失败返回null
     */
    public static <T> T parseXml(String result, Class<T> resultClass) {
        T obj = null;
        try {
            // Passing false reads non-strictly, so elements and attributes with no matching field
            // are ignored rather than failing the parse.
            obj = SERIALIZER.read(resultClass, result, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static String toXml(Object object) {
        CharArrayWriter writer = new CharArrayWriter();
        try {
            SERIALIZER.write(object, writer);
            String str = writer.toString();
            // Newlines are stripped so a serialized stanza fits on one line, matching the newline
            // framing used when frames are written to the channel.
            str = str.replaceAll("\n", "");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseXml(Reader reader, Class<T> resultClass) {
        T obj = null;
        try {
            // Same non-strict read as the String overload, taking a Reader.
            obj = SERIALIZER.read(resultClass, reader, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

}
