package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for Flutter's FlutterEngine: only its messenger (the Dart executor) is kept. */
public class FlutterEngine {
    private final BinaryMessenger dartExecutor = new BinaryMessenger();

    public FlutterEngine(Context context) {
    }

    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }
}
