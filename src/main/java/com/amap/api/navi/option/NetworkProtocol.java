/*
 * Lists the network protocols, HTTP with code 0 and HTTPS with code 1.
 */
package com.amap.api.navi.option;

public enum NetworkProtocol {
    HTTP(0),    HTTPS(1);
    private int value;
    NetworkProtocol(int value)
    {
              this.value = value;
    }
}
