/*
 * Simple XML reads the mapping file into this tree; strict false lets unknown elements and
 * attributes pass.
 */
package com.talrera.compose.bean;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * assets/xmpp.xml: which class an IM frame of a namespace is read into, e.g.
 * {@code <xmpp><mapping xmln="jabber:iq:doll:gameResult" clazz="com.talrera.bean.live.GameResultIq"/></xmpp>}.
 */
@Root(name = "xmpp", strict = false)
public class XMPPMapping {

    /**
     * inline means each mapping element sits directly under the root; required false leaves
     * mapping null, not empty, when the file lists none.
     */
    @ElementList(inline = true, entry = "mapping", required = false)
    public List<Mapping> mapping;

    @Root(name = "mapping", strict = false)
    public static class Mapping {

        @Attribute
        public String xmln;//命名空间

        @Attribute
        public String clazz;//解析成的类

        /**
         * "true" when the class reads the whole iq frame, not only its body.
         */
        @Attribute(required = false)
        public String full;
    }
}
