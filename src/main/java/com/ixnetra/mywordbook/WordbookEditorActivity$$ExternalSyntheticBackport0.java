/*
 * Declares an empty final class that has no fields or methods.
 */
package com.ixnetra.mywordbook;

public final class WordbookEditorActivity$$ExternalSyntheticBackport0 {
}
