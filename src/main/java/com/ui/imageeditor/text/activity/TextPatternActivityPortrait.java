package com.ui.imageeditor.text.activity;

import com.ui.imageeditor.background.BackgroundPatternActivityPortrait;

/**
 * The text tool's custom-pattern screen in portrait: the same pattern picker as the background
 * tool's, answering request 2712 with the chosen "img_path".
 */
public class TextPatternActivityPortrait extends BackgroundPatternActivityPortrait {
}
