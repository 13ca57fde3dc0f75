/*
 * An empty FileProvider subclass; all behavior comes from androidx FileProvider.
 */
package com.jx.jzaudioeditor.UMAndBugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
