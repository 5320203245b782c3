/*
 * Loads a click sample once at construction and plays it on demand, gated by the viewer
 * configuration's click-sound flag, which is read on every call. If loading fails, the error is
 * logged and clip stays null, so playClick does nothing.
 */
package com.tornebex.smartcontrol.viewer.tools;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.URL;

import com.tornebex.smartcontrol.viewer.application.ViewerFrame;

import org.apache.log4j.Logger;

public class ClickSound {
    private static Logger log = Logger.getLogger (ClickSound.class);
    private ViewerFrame context;
    private AudioClip clip;

    public ClickSound(final ViewerFrame context) {
        this.context = context;

        try {
            URL url = this.getClass().getResource ("/click.wav");
            if (url == null) {
                // Fallback when the sample is not on the classpath: a path relative to the process
                // working directory.
                url = new File ("resource/click.wav").toURL();
            }
            clip = Applet.newAudioClip (url);
        } catch (final Exception e) {
            log.error ("exception loading sounds", e);
        }
    }

    public final void playClick() {
        if (context.getConfig().isClickSoundEnabled()) {
            if (clip != null) {
                clip.play();
            }
        }
    }
}
