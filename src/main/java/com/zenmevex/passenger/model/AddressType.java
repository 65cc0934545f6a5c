/*
 * Seven address roles as plain constants, with no attached data.
 */
package com.zenmevex.passenger.model;

import java.io.Serializable;

public enum AddressType implements Serializable {
    HOME, COMPANY, ORIGIN, DESTINATION, COMMON, DEST_SEND, ORIGIN_PICK
}
