/*
 * Declares ReturnTripMarker, an empty final class that cannot be subclassed.
 */
package com.peldelia.returntrip;

public final class ReturnTripMarker {
}
