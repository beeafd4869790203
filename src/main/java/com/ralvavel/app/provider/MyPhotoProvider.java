/*
 * Extends FileProvider without overrides, so every behavior comes from the library class.
 */
package com.ralvavel.app.provider;

import androidx.core.content.FileProvider;

public class MyPhotoProvider extends FileProvider {
}
