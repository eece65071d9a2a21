package app.codec;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Rolling file stream
 */
public class RollingFileStream extends OutputStream implements AutoCloseable
{
    /**
     * Output
     */
    public OutputStream out = null;

    /**
     * File name
     */
    public String fileName;

    /**
     * Maximum number of bytes per file (no limit if not positive)
     */
    public long maxSize;

    /**
     * Number of bytes written to the current file
     */
    public long bytesWritten = 0L;

    /**
     * Roll-over count
     */
    public int rolloverCount = 0;

    /**
     * Whether an existing file may be overwritten
     */
    public boolean append;

    public RollingFileStream(String fileName, long maxSize, boolean append) throws DecodeException
    {
        this.maxSize  = maxSize;
        this.fileName = fileName;
        this.append   = append;

        openFile(fileName);
    }

    @Override
    public void write(byte[] data) throws IOException
    {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException
    {
        int dataLength;

        if (data == null)
            throw new NullPointerException();

        if ((off < 0) || (off > data.length) || (len < 0) || ((off + len) > data.length) || ((off + len) < 0))
        {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0)
            return;

        while (len > 0)
        {
            if (maxSize > 0)
            {
                dataLength = (int)Math.min((long)len, (maxSize - bytesWritten));
            }
            else
                dataLength = len;

            out.write(data, off, dataLength);

            off += dataLength;
            len -= dataLength;
            bytesWritten += dataLength;

            if ((maxSize > 0) && (bytesWritten >= maxSize))
                openFile(fileName);
        }
    }

    @Override
    public void write(int b) throws DecodeException
    {
        if ((maxSize > 0) && (bytesWritten >= maxSize))
            openFile(fileName);

        try
        {
            out.write(b);
        }
        catch (IOException e)
        {
            throw new DecodeException(null, 3, StringTable.get("", 2134, 20, 103) + fileName + "");
        }

        bytesWritten++;
    }

    @Override
    public void close() throws IOException
    {
        out.close();
    }

    @Override
    public void flush() throws IOException
    {
        out.flush();
    }

    /**
     * Open file.
     * 
     * @param fileName The name of the file to open
     * @throws DecodeException
     */
    public final void openFile(String fileName) throws DecodeException
    {
        // Close previous stream
        try
        {
            if (out != null)
                out.close();
        }
        catch (IOException e)
        {
            throw new DecodeException(null, 304, StringTable.get("", 2049, 20, 80) + fileName + "");
        }

        // Reset amount written
        bytesWritten = 0;

        if (maxSize > 0)
        {
            int   pos = fileName.indexOf("");

            if (pos > 0)
            {
                // Count the run of '?' at the marker position
                int     matchCnt = 0;

                for (int i = pos; (i < fileName.length()) && (fileName.charAt(i) == '?'); i++)
                {
                    matchCnt++;
                }

                // Generate name with format number
                String  count = "" + rolloverCount;

                // Pad the number to the width of the run
                while (matchCnt > count.length())
                    count = "".concat(count);

                // Replace the run with the actual counter
                fileName = fileName.substring(0, pos) + count + fileName.substring(pos + matchCnt);

                rolloverCount++;
            }
        }

        boolean exists = (new File(fileName)).exists();

        // Don't overwrite an existing file unless allowed
        if ((append == false) && (exists))
        {
            throw new DecodeException(null, 8, StringTable.get("", 2069, 6, 112) + fileName + StringTable.get("", 2075, 39, 93));
        }

        // Open output stream
        try
        {
            out = new BufferedOutputStream(new FileOutputStream(fileName));
        }
        catch (IOException e)
        {
            throw new DecodeException(null, 3, StringTable.get("", 2114, 20, 96) + fileName + "");
        }
    }
}
