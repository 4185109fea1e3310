package com.ui.imageeditor.text.activity;

import com.ui.imageeditor.background.BackgroundPatternActivityLandscape;

/**
 * The text tool's custom-pattern screen in landscape: the same pattern picker as the background
 * tool's, answering request 2712 with the chosen "img_path".
 */
public class TextPatternActivityLandscape extends BackgroundPatternActivityLandscape {
}
