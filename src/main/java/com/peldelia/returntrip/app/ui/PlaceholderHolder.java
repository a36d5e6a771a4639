package com.peldelia.returntrip.app.ui;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class PlaceholderHolder
{
}
