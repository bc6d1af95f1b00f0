// Stand-in for es.sdos.customlogger's LogType (library not served here): the category a log line is
// written under; the app's categories extend FeatureLog and give their name.
package es.sdos.customlogger.log

abstract class LogType {
    abstract val name: String

    abstract class FeatureLog : LogType()
}
