/*
 * Registers a listening port with a remote server, then listens on that port for encrypted
 * messages that pause or resume playback through OnPaPauseChange. connect starts a daemon
 * ClientThread, which sends the encrypted REGISTER text to the host of BBOptions.blueboxPauseURL
 * on port 33333, and a daemon ServerThread bound to port 43333, which hands each accepted socket
 * to a new thread. Each message is read as one line, decrypted with BBEncryptClass, and its text
 * decides which listener method runs. cleanUp must run before connect can start the threads again.
 */
package com.welroria.blueboxife.contenthandler

import android.util.Log
import com.welroria.blueboxife.util.BBOptions
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.Dictionary

class BBPaPause(pauseListener: BBPaPause.OnPaPauseChange) {

    private var pauseListener: OnPaPauseChange
    private var serverThread: ServerThread? = null
    private var clientThread: ClientThread? = null

    var sSocket: Socket? = null


    init {
        this.pauseListener = pauseListener
    }



    /**
     * Does nothing and returns false while a client thread exists, so repeated connect calls do
     * not start a second pair of threads until cleanUp clears it. Because registration runs on the
     * client thread, success only means the threads were started; a failure to create the server
     * is logged and still counts as success.
     */
    private fun callClientServer() : Boolean{

        var success = false;
        if (clientThread == null) {
            try {
                clientThread = ClientThread(BBOptions.blueboxPauseURL, 33333);
                clientThread?.isDaemon = true
                clientThread?.start()


                try {
                    // Any earlier server thread is interrupted and dropped before a new one binds
                    // the port.
                    if (serverThread != null) {
                        try {
                            serverThread?.interrupt()
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        serverThread = null
                    }
                    serverThread = ServerThread()
                    serverThread?.isDaemon = true
                    serverThread?.start()
                } catch (e2: Exception) {
                    if (serverThread != null) {
                        serverThread?.setExitServer()
                        serverThread = null
                    }
                    Log.d("PAPAUSE", "Unable to create listening server")
                }
                success = true

            } catch (e: Exception) {
                Log.d("PAPAUSE", "Unable to attach to PA Server = " + BBOptions.blueboxURL)

                clientThread?.stop()
                clientThread = null
                success = false
            }
        }
        return success

    }


    /**
     * Reads bytes into a 1024-byte buffer until a newline (10), the end of the stream or a full
     * buffer, then closes the socket. The buffer is still decoded and decrypted when the read
     * threw.
     */
    private fun readFromSocket(socket: Socket) {
        val buffer = ByteArray(1024)
        try {
            val input = socket.getInputStream()
            var pos = 0
            var stringReadByte: Int? = null
            // Read a single line, ending at a newline or end of stream
            while (stringReadByte == null || stringReadByte != -1) {
                stringReadByte = input.read()
                // Example: the bytes 'A', 'B', 10 fill buffer[0] and buffer[1], pos ends at 2, and
                // the newline breaks the loop.
                if (stringReadByte != 10 && stringReadByte != -1 && pos < buffer.size) {
                    buffer[pos] = stringReadByte.toByte()
                    pos++
                } else {
                    break
                }
            }
            input.close()
            socket.close()
        } catch (e: Exception) {
            Log.d("PAPAUSE", "test try Input: " + e.message)
        }
        try {
            val response = String(buffer)
            val responseString = BBEncryptClass().decryptEncodedString(response)
            Log.d("PAPAUSE", "Message : $responseString")
            // A null decryption result becomes the text "null", which matches neither token. A
            // message holding both tokens calls onPause and then onPlay.
            if (responseString.toString().contains("PA_PAUSE"))
                pauseListener.onPause()
            if (responseString.toString().contains("PA_RESUME"))
                pauseListener.onPlay()
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }

    /**
     * Closes the listening socket so the accept loop ends. The client thread is only dropped, not
     * stopped; it ends by itself after its single exchange.
     */
    fun cleanUp() {
        if (serverThread != null) {
            serverThread?.setExitServer()
            serverThread = null
        }
        clientThread = null
    }

    fun connect() {
        callClientServer()
    }

    interface OnPaPauseChange {
        fun onPause()

        fun onPlay()
    }

    /**
     * Makes one exchange and ends: it resolves the URL's host to an IP, connects to serverCPort,
     * sends the encrypted registration text, logs the decrypted reply and closes. Any failure,
     * such as a malformed URL or a refused connection, is only printed.
     */
    internal class ClientThread(private var serverAddress: String, private val serverCPort: Int) : Thread() {
        internal var table: Dictionary<*, *>? = null
        private var messageReceived = ""

        @Override
        override fun run() {
            try {
                // serverAddress must be a full URL. Only its host is used, and the port always
                // comes from serverCPort.
                serverAddress = InetAddress.getByName(URL(serverAddress).host).hostAddress
                val socket = Socket()
                val remoteaddr = InetSocketAddress(serverAddress, serverCPort)
                socket.connect(remoteaddr)

                val instance = BBEncryptClass();
                val inputStream: InputStream = socket.getInputStream()
                val outputStream: OutputStream = socket.getOutputStream()
                // Registers this device's listening port with the PA server
                val shout = instance.encryptEncodedString("REGISTER:PORT=43333;")!!
                val shoutBytes = shout.toByteArray(Charsets.UTF_8)

                outputStream.write(shoutBytes, 0, shout.length)
                outputStream.flush()

                val response = ByteArray(1024)
                // One read takes whatever has arrived so far, up to 1024 bytes.
                inputStream.read(response)

                messageReceived = instance.decryptEncodedString(response.toString(Charsets.UTF_8)).toString()
                Log.d("PAPAUSE", "response " + messageReceived)

                outputStream.close()
                inputStream.close()

                socket.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Inner, so each accepted connection can set the outer sSocket and call readFromSocket. init
     * binds the socket with reuseAddress set first, on the thread that builds the object and
     * before start, so the port can be bound again soon after a previous server closed it.
     */
    inner class ServerThread : Thread() {
        private val serverPort = 43333
        private var serverSocket: ServerSocket? = null
        private var success = true

        private val valid: Boolean
            get() {
                Log.d("PAPAUSE", "getValid: $success")
                return success
            }

        @Override
        override fun run() {


            // Loops until success turns false, either through setExitServer or when accept throws,
            // which it does once the socket is closed.
            while (valid) {
                try {
                    sSocket = serverSocket?.accept()


                    // Each connection is read on its own thread so the loop can return to accept.
                    // That thread reads the socket back from the shared sSocket field.
                    Thread {
                        try {
                            val socket = sSocket
                            if (socket != null) {
                                readFromSocket(socket)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } catch (e2: Exception) {
                    success = false
                }

            }
            try {
                serverSocket!!.close()
            } catch (e3: IOException) {
                Log.d("PAPAUSE", "ServerThread unable to close: " + e3.message)
            }

        }

        /**
         * Closing the socket makes a blocked accept throw, which ends the run loop.
         */
        fun setExitServer() {
            try {
                success = false
                serverSocket!!.close()
            } catch (e: Exception) {
                Log.d("PAPAUSE", "setExitServer: " + e.message)
            }
        }


        init {
            try {
                serverSocket = ServerSocket()
                serverSocket?.reuseAddress = true
                serverSocket?.bind(InetSocketAddress(serverPort))
            } catch (e: Exception) {
                Log.d("PAPAUSE", "ServerThread: " + e.message)
            }

        }
    }
}
