package com.tornebex.smartcontrol.servlet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

import javax.net.ssl.SSLException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>FileProvider - serves the smartControl files stored below
 * RESOURCE_FOLDER to browser clients.
 * </p>
 */
public class FileProvider extends HttpServlet {
    private transient Log logger = LogFactory.getLog(getClass());
    
    private static final String version = "1.0.0";
    
    private static final String SMARTCONTROL_APPLET_PREFIX = "smartControl_";
    private static final String JPG_SUFFIX = ".jpg";
    private static final String GIF_SUFFIX = ".gif";
    private static final String RESOURCE_FOLDER = "/WEB-INF/smartControl/";
    
    private static final String MSG_FNF_DESCR = "File not found.";
    private static final String MSG_PREFIX_INVALID_DESCR = "Invalid request.";
     
    /**
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     * 
     * @param request
     * @param response
     * @throws IOException
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The thread name is set on every request and is not restored when doGet returns.
        Thread.currentThread().setName("SC_AppletServlet "+version);		

        String filename = request.getRequestURI();
        logger.debug("request uri: "+ filename );
        int pos = filename.lastIndexOf("/");

        if(pos == -1){
            logger.debug("request uri invalid, no slash found");
            renderErrorResponse(response, HttpServletResponse.SC_BAD_REQUEST, MSG_PREFIX_INVALID_DESCR);
            return;
        }
        
        // Keeps only the text after the last slash, so "/app/files/smartControl_a.jar" becomes
        // "smartControl_a.jar". A URI ending in "/" leaves an empty name, which matches neither
        // prefix nor suffix and is rejected below.
        filename = filename.substring(pos+1);
        logger.debug("request file: "+ filename);
        
        // avoid directory traversal and other strange filenames
        if( filename.contains("/") || filename.contains("\\") || filename.contains("..") || filename.contains(" ")){
            // A name containing a slash, backslash, "..", or space never reaches the resource
            // lookup.
            renderErrorResponse(response, HttpServletResponse.SC_BAD_REQUEST, MSG_PREFIX_INVALID_DESCR);
            return;
        }
        else if((filename.toLowerCase().startsWith(SMARTCONTROL_APPLET_PREFIX.toLowerCase())) || (filename.toLowerCase().endsWith(JPG_SUFFIX.toLowerCase())) || (filename.toLowerCase().endsWith(GIF_SUFFIX.toLowerCase()))){
            // The name is resolved only below RESOURCE_FOLDER. The prefix and suffix checks ignore
            // case, but the lookup uses the name exactly as requested.
            InputStream fileIn = getFileToTransfer(filename);
            // A null stream means the container has no resource at that path, and the client gets
            // a plain-text message.
            if(fileIn == null){
                logger.info("file \""+ filename +"\" not found");
                renderErrorResponse(response, HttpServletResponse.SC_NOT_FOUND, MSG_FNF_DESCR);
                return;
            }
            
            if(transferFile(response, filename, fileIn)){
                logger.info("doGet() - transfer complete");
            }
            else{
                logger.warn("doGet() - transfer incomplete, aborting");
            }
            return;
        }
        else{
            renderErrorResponse(response, HttpServletResponse.SC_BAD_REQUEST, MSG_PREFIX_INVALID_DESCR);
            return;
        }
    }
    
    /**
     * This method tries to find the file specified by the given
     * filename within the folder defined within the RESOURCE_FOLDER.
     * 
     * If the file can't be found the return value will be null.
     * Otherwise an InputStream object will be returned.
     * 
     * @param filename Name of the file to find
     * @return InputStream for the found file, otherwise null
     */
    private InputStream getFileToTransfer(String filename){
        return getServletContext().getResourceAsStream(RESOURCE_FOLDER + filename);
    }
    
    /**
     * This method is used to transfer a given file to the client. Therefor
     * the http response object is used.
     * 
     * @param response The http response object to transfer the file
     * @param filename Filename of the file to transfer
     * @param in InputStream from the file to transfer
     * @return true if the file was transferred completely, otherwise false
     * @throws IOException
     */
    private boolean transferFile(HttpServletResponse response, String filename, InputStream in) throws IOException {
        OutputStream os = null;
        
        // The Content-Length header is the length of the whole resource, read before the body is
        // written, or the header can no longer take effect. available() may report less.
        byte[] content = in.readAllBytes();
        in.close();
        in = new ByteArrayInputStream(content);
        int fileLength = content.length;

        logger.info("transferFile() - filename: "+ filename);
        logger.info("transferFile() - content-length: "+ fileLength +" Bytes");

        response.setContentLength(fileLength);
        response.setHeader("Content-Transfer-Encoding", "binary");
        // The requested name goes into the header unchanged. The checks in doGet have already
        // excluded slashes, backslashes and spaces.
        response.setHeader("Content-Disposition", "attachment; filename=\""+ filename +"\";");

        int curByte = -1;

        try {
            os = response.getOutputStream();

            // Copies one byte per read/write call until end of stream.
            while((curByte = in.read())!= -1){
                os.write(curByte);
            }
            os.flush();
        }
        catch(SocketException ex){
            // Only the message text separates a client abort, which is logged as a warning, from
            // other socket failures, which are logged as errors. Both return false.
            if(ex.getMessage().contains("reset by peer")){
                logger.warn("transferFile() - exception while transferring data, seems like the client has aborted the connection");
            }
            else{
                logger.error("transferFile() - exception while transferring data", ex);
            }
            return false;
        }
        catch(Exception ex){
            logger.error("transferFile() - exception while transferring data", ex);
            return false;
        }
        finally {
            // The input is closed before the output. If either close throws, the method returns
            // false and flushBuffer below is skipped.
            try {
                if (in != null) {
                    in.close();
                }

                if (os != null) {
                    os.close();
                }
            }
            catch(SSLException ex){
                if(ex.getMessage().contains("reset by peer")){
                    logger.error("transferFile() - major error releasing streams, seems like the client has aborted the connection");
                }
                else{
                    logger.error("transferFile() - major error releasing streams", ex);
                }
                // A return inside finally replaces any return already pending from the try or
                // catch blocks.
                return false;
            }
            catch (Exception ex) {
                logger.error("transferFile() - major error releasing streams", ex);                    
                return false;
            }
        }

        /*
         * be sure to call flushBuffer() in order to commit the response 
         */
        try {
            // Reached only when the copy and both closes finished without an exception.
            response.flushBuffer();
            return true;
        }
        catch(Exception ex) {
            logger.error("transferFile() - error flushing the response", ex);
            return false;
        }
    }
    
    /**
     * This method is used to show an error message to the client.
     * 
     * @param response The http response object to print out the message
     * @param status HTTP status of the error
     * @param message Message to show to the user
     * @throws IOException
     */
    private void renderErrorResponse(HttpServletResponse response, int status, String message) throws IOException {
        // Encodes with the platform default charset. Closing the stream commits the response.
        response.setStatus(status);
        ServletOutputStream out = response.getOutputStream();
        out.write(message.getBytes());
        out.close();
    }
}
