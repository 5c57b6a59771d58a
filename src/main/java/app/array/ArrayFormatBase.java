/*
 * An empty package-private class in app.array that declares no members.
 */
package app.array;

class ArrayFormatBase {
}
