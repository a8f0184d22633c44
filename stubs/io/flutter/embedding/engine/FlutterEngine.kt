// Stand-in for the Flutter embedding (no registry here serves it): an engine that only carries
// its dartExecutor.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine {
    val dartExecutor = DartExecutor()
}
