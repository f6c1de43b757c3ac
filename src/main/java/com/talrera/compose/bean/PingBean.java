/*
 * The Simple XML annotations let an incoming ping iq be read with every attribute optional; strict
 * false lets unknown content pass.
 */
package com.talrera.compose.bean;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * XMPP ping (urn:xmpp:ping) that keeps the IM link alive; toString gives the frame to send.
 */
@Root(name = "iq", strict = false)
public class PingBean {

    @Attribute(required = false)
    public String id;

    @Attribute(required = false)
    public String type;

    @Attribute(required = false)
    public String from;

    @Attribute(required = false)
    public String to;

    @Override
    public String toString() {
        // The fields are concatenated as they are, so a null field appears as the text null in the
        // frame, e.g. id="null".
        return "<iq id=\"" + id + "\" type=\"" + type + "\" from=\"" + from + "\" to=\"" + to
                + "\"><ping xmlns=\"urn:xmpp:ping\"/></iq>";
    }
}
