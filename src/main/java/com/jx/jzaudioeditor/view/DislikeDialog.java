/*
 * Declares an empty public class that has no members of its own.
 */
package com.jx.jzaudioeditor.view;

public class DislikeDialog {
}
