/*
 * Builds and parses the binary UDP messages used to discover a web console server and to check
 * that one is present. Requests are a command header followed by fields, each prefixed with a
 * four-byte little-endian length. Responses are parsed the same way into a Server by moving a read
 * offset forward one field at a time. Each parser returns null as soon as the header does not
 * match, a length is negative or the buffer is too short for the next field, so callers only
 * receive a Server that was read in full.
 */
package com.caltenor.crono.synchronization.webconsole;

import com.caltenor.crono.core.model.Server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class CronoWebConsoleUtil {
	

	/**
	 * The layout is header bytes 2 and 1, then the userName length and bytes, then the pchData
	 * length and bytes; with userName "ab" and null pchData the 12 bytes are
	 * 2,1,2,0,0,0,'a','b',0,0,0,0. userName must not be null, and a null pchData is sent as length
	 * zero with no payload.
	 */
	public static byte[] generateRequestUDPcommandDiscover(int statusUser, String userName, String pchData){
			
			
		// 2 bytes cabecera del comando
		// 4 bytes tamaño del dato userName
		// x bytes dato del userName
		// 4 bytes tamaño del dato pchData
		// y bytes dato del pchData		
			
		//Data userName		
		byte UTF8userNameData[]=userName.getBytes();
		int userNameDataLenth=UTF8userNameData.length;

		// Shifting and masking split the length into bytes from lowest to highest, which is
		// little-endian order.
		int userNameSizeDataLen=(userNameDataLenth>>0) & 0xFF;
		int userNameSizeDataLen2=(userNameDataLenth>>8) & 0xFF;
		int userNameSizeDataLen3=(userNameDataLenth>>16) & 0xFF;
		int userNameSizeDataLen4=(userNameDataLenth>>24) & 0xFF;
		//Data pchData
		int pchDataLenth	=	( pchData == null ) ? 0 :pchData.getBytes().length;

		int pchDataLen      =(pchDataLenth>>0) & 0xFF;
		int pchDataLen2     =(pchDataLenth>>8) & 0xFF;
		int pchDataLen3     =(pchDataLenth>>16) & 0xFF;
		int pchData4    	=(pchDataLenth>>24) & 0xFF;
					
		//Tamaño total del command
		int commandSize=2+4+userNameDataLenth+4+pchDataLenth;			
			
		byte[] commandData=new byte [commandSize];
		// cabecera del comando
		commandData[0]=2;
		commandData[1]=1;
		// el siguiente es el tamaño del dato
		commandData[2]=(byte) userNameSizeDataLen;
		commandData[3]=(byte) userNameSizeDataLen2;
		commandData[4]=(byte) userNameSizeDataLen3;
		commandData[5]=(byte) userNameSizeDataLen4;
		// el siguiente es el dato en si
		System.arraycopy(UTF8userNameData,0,commandData,6,userNameDataLenth);
		// el siguiente es el tamaño del dato
		commandData[6+userNameDataLenth]=(byte) pchDataLen;
		commandData[6+userNameDataLenth+1]=(byte) pchDataLen2;
		commandData[6+userNameDataLenth+2]=(byte) pchDataLen3;
		commandData[6+userNameDataLenth+3]=(byte) pchData4;
		// el siguiente es el dato en si
		if (pchData!=null){
			byte pchDataData[]=pchData.getBytes();
			System.arraycopy(pchDataData,0,commandData,10+userNameDataLenth,pchDataLenth);
		}
		
		return commandData;
		
	}

	public static Server processResponseUDPcommandDiscover(byte[] data, String userName){
		
		Server result = new Server();
	
		// At least three bytes are needed so that the status byte at index 2 exists.
		if(data.length<=2)
			return null;
			
		if(data[0]==2 && data[1]==1){
			
			// The status is a single byte, so field parsing starts at offset 3.
			result.setStatusUser(data[2]);
						
			// Process userName, serverIP, serverName, serverBaseURL y data
			
			int read=3;
			
			if(data.length<read+4)
				return null;
			
			int valueUSerName=ByteBuffer.wrap(data,read,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
						
			read+=4;				
			
			// Subtracting from the length, instead of adding to read, stops a huge declared size
			// from overflowing int.
			if(valueUSerName<0 || data.length-read<valueUSerName)
				return null;
			
			String userNameRead=new String(data,read,valueUSerName);
			
			// A reply that echoes a different user name is rejected.
			if(!userNameRead.equals(userName))
				return null;
			
			read+=valueUSerName;
				
			//serverIP Size
			
			if(data.length<read+4)
				return null;
			
			int valueserverIPlength=ByteBuffer.wrap(data,read,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
			
			read+=4;
			
			if(valueserverIPlength<0 || data.length-read<valueserverIPlength)
				return null;
			
			result.setServerIP(new String(data,read,valueserverIPlength));
			
			read+=valueserverIPlength;
				
			if(data.length<read+4)
				return null;
			
			int readserverNameSize=ByteBuffer.wrap(data,read,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
								
			read+=4;
			
			if(readserverNameSize<0 || data.length-read<readserverNameSize)
				return null;
			
			result.setServerName(new String(data, read, readserverNameSize));
			
			read+=readserverNameSize;
						
			if(data.length<read+4)
				return null;
			
			int readserverBaseURLSize=ByteBuffer.wrap(data,read,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
								
			read+=4;
			
			if(readserverBaseURLSize<0 || data.length-read<readserverBaseURLSize)
				return null;
			
			result.setServerBaseURL(new String(data, read, readserverBaseURLSize));
			
			read+=readserverBaseURLSize;

            // After the three strings come an eight-byte little-endian last-synchronization value
            // and a four-byte version; with user "ab" and empty strings the reply must hold
            // 3+6+4+4+4+8+4 = 33 bytes.
            if(data.length<read+8)
                return null;

            long readlastSynchronization=ByteBuffer.wrap(data,read,8).order(ByteOrder.LITTLE_ENDIAN).getLong();

            read+=8;

            result.setLastSynchronization(readlastSynchronization);

            if(data.length<read+4)
                return null;

            // The version is the last field read, so read is not advanced and any trailing bytes
            // are ignored.
            int readversionConsoleWebSize=ByteBuffer.wrap(data,read,4).order(ByteOrder.LITTLE_ENDIAN).getInt();

            result.setVersionConsoleWeb(readversionConsoleWebSize);
									
			
		}else{
			return null;
		}
		
		return result;			
			
	}

	/**
	 * The layout is command byte 1, a four-byte little-endian length and the UTF-8 bytes of
	 * pchData, so "hi" becomes 1,2,0,0,0,'h','i'. Payloads longer than Integer.MAX_VALUE minus 4
	 * bytes return null, and pchData must not be null.
	 */
	public static byte[] generateRequestUDPcommandRUThere(String pchData){
		
		
			//1 byte comando
			//4 bytes tamaño
			//x bytes pchData
		
			long pchDataLenth	= pchData.getBytes(Charset.forName("UTF-8")).length;
			
			if(pchDataLenth > Integer.MAX_VALUE-4)
				return null;
			
			byte[] commandData=new byte [(int)(1+4+pchDataLenth)];
			commandData[0]=1;
				
			commandData[1]=(byte) ((pchDataLenth>>0) & 0xFF);
			commandData[2]=(byte) ((pchDataLenth>>8) & 0xFF);
			commandData[3]=(byte) ((pchDataLenth>>16) & 0xFF);
			commandData[4]=(byte) ((pchDataLenth>>24) & 0xFF);
		
			byte pchDataData[]=pchData.getBytes(Charset.forName("UTF-8"));
			System.arraycopy(pchDataData,0,commandData,5,(int)pchDataLenth);
			
			return commandData;
		
	}
	
	
	
	public static Server processResponseUDPcommandRUThere(byte[] data){
				
		//1 byte comando
		// 4 bytes tamaño dato
		// x bytes dato
		
		Server result = new Server();
		
		if(data.length<=0)
			return null;
			
		if(data[0]==1){
			if(data.length<1+4)
				return null;
					
			// Offsets are running sums: the IP starts at 5, the name length at 5 plus the IP
			// length, and the base URL follows in the same way.
			int lengthServerIP=ByteBuffer.wrap(data,1,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
					
			if(lengthServerIP<0 || data.length-(1+4)<lengthServerIP)
				return null;
		
			result.setServerIP(new String (data,5, lengthServerIP));
		
			if(data.length<1+4+lengthServerIP+4)
				return null;
		
			int lengthServerName=ByteBuffer.wrap(data,1+4+lengthServerIP,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
			
			if(lengthServerName<0 || data.length-(1+4+lengthServerIP+4)<lengthServerName)
				return null;
		
			result.setServerName(new String (data,1+4+lengthServerIP+4,lengthServerName));
		
		
			if(data.length<1+4+lengthServerIP+4+lengthServerName+4)
				return null;
			
			int lengthServerBaseURL=ByteBuffer.wrap(data,1+4+lengthServerIP+4+lengthServerName,4).order(ByteOrder.LITTLE_ENDIAN).getInt();
						
			if(lengthServerBaseURL<0 || data.length-(1+4+lengthServerIP+4+lengthServerName+4)<lengthServerBaseURL)
				return null;
			
			result.setServerBaseURL(new String (data,1+4+lengthServerIP+4+lengthServerName+4,lengthServerBaseURL));		

				
		}else {
			return null;
		}	
		
		
		return result;
		
	}
}
