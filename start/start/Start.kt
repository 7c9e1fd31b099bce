package start

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start: Robolectric builds the manifest's Application (its onCreate runs), then
 * [Device] starts the launcher activity and runs the user's actions given as arguments, printing
 * after each the foreground activity, the texts on screen and a PNG of the screen.
 * The backend replacement (stubs/server) runs on loopback meanwhile. Run through the README's
 * start command (a forked JVM, so that the backend setting applies).
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // The actions come as arguments, or as one argument of space-separated actions (the README's
        // -Dstart.args); %20 writes a space inside an action.
        val actions = args.flatMap { it.split(" ") }.filter { it.isNotEmpty() }.map { java.net.URLDecoder.decode(it, "UTF-8") }
        System.setProperty("start.actions", actions.joinToString("\u0001"))
        server.BackendServer.start()
        val result = JUnitCore().run(Run::class.java)
        server.BackendServer.stop()
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp") // a phone's screen
    @ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt as the JVM's first provider breaks the backend's TLS
    class Run {
        @Test
        fun run() {
            val device = Device(System.out, File("target/start"))
            device.launch()
            device.report("launch")
            System.getProperty("start.actions").split("\u0001").filter { it.isNotEmpty() }.forEach(device::step)
        }
    }
}
