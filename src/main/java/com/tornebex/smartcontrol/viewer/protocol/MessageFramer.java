package com.tornebex.smartcontrol.viewer.protocol;

public final class MessageFramer
{
   public static byte[] frameMessage(String text)
   {
      // The text is encoded with the platform default charset, so the byte count can differ
      // between machines for non-ASCII text.
      byte theString[] = ("VIEWER waiting for " + text).getBytes();
      byte result[] = new byte[theString.length + 1];

      // We need the number of bytes + the control byte
      result[0] = (byte)result.length;

      // Copy the string
      for(int i = 0; i < theString.length; i++)
         result[i + 1] = theString[i];

      // The first byte is the total length including itself and wraps above 255; for "abc" the
      // prefix is 19 bytes plus 3, so result[0] is 23.
      return result;
   }


}
