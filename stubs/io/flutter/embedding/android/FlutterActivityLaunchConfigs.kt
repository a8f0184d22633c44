// Stand-in for the Flutter embedding (no registry here serves it): only the launch modes that
// FlutterUtil passes.
package io.flutter.embedding.android

class FlutterActivityLaunchConfigs {
    enum class BackgroundMode { opaque, transparent }
}
