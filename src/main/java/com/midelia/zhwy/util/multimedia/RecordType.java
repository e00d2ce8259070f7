package com.midelia.zhwy.util.multimedia;

import android.media.MediaRecorder;

/**
 * Recording formats: the file suffix and the recorder's output format and encoder.
 */
public enum RecordType {
    AMR(".amr", MediaRecorder.OutputFormat.AMR_NB, MediaRecorder.AudioEncoder.AMR_NB);

    final String suffix;
    final int outputFormat;
    final int encoder;

    RecordType(String suffix, int outputFormat, int encoder) {
        this.suffix = suffix;
        this.outputFormat = outputFormat;
        this.encoder = encoder;
    }
}
