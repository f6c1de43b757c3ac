// Stand-in for the MSA device id SDK (not served): the callback with the device's ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
