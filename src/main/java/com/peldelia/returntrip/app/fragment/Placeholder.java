/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.peldelia.returntrip.app.fragment;

class Placeholder {
}
