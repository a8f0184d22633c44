// Stand-in for the Flutter embedding (no registry here serves it): a method call from the page.
package io.flutter.plugin.common

class MethodCall(val method: String, val arguments: Any?)
