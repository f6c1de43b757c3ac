/*
 * Extends the iq envelope with a query child whose only mapped value is reverseMsg, the failure
 * reason text.
 */
package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MachineErrorIq extends Iq{

    @Element(required = false)
    public Query query;

    public static class Query implements Serializable{

        @Element(required = false)
        public String reverseMsg;
    }

}
