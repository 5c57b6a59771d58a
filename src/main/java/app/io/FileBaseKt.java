/*
 * An empty package-private class in app.io that declares no members.
 */
package app.io;

class FileBaseKt {
}
