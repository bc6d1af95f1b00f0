/*
 * Sends application log messages either to the console with a text prefix or, when DEVELOP_MODE is
 * off, to XLog file logging. The shared instance is created on first access, and that first access
 * runs setupLogger. setupLogger only initializes XLog when DEVELOP_MODE is false, so in develop
 * mode XLog is never set up and every method writes to System.out or System.err.
 */
package com.caltenor.crono.core.logger;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.DefaultFlattener;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.caltenor.crono.core.storage.CronoStoragePaths;

public class CronoLogManager {

    private final static String prefixlog = "[APP_LOG]";
    private final static String prefixlogError = "[APP_LOG.ERROR]";

    /**
     * Read on every logging call. It starts true and nothing shown changes it, so setupLogger
     * skips XLog setup and all output goes to the console.
     */
    private static boolean DEVELOP_MODE = true ;

    private static CronoLogManager sharedInstance = null;
    /**
     * The first call runs setupLogger before creating the instance, so XLog is configured before
     * any method can reach an XLog call.
     */
    public static CronoLogManager sharedInstance(){
        if(sharedInstance == null){
            setupLogger();
            sharedInstance = new CronoLogManager();
        }
        return sharedInstance;
    }

    /**
     * Outside develop mode, log files go to the folder given by CronoStoragePaths and are named by
     * date. A backup is taken once a file reaches 1024 * 1024 bytes (1 MiB).
     * CronoStoragePaths.sharedInstance is called before getPathForLogFiles is read.
     */
    public static void setupLogger(){
        if(!DEVELOP_MODE) {
            CronoStoragePaths.sharedInstance();
            String path = CronoStoragePaths.getPathForLogFiles();
            XLog.init(
                    LogLevel.VERBOSE,
                    new FilePrinter
                            .Builder(path)
                            .fileNameGenerator(new DateFileNameGenerator())
                            .backupStrategy(new FileSizeBackupStrategy(1024 * 1024))
                            .logFlattener(new DefaultFlattener())
                            .build()
            );
        }
    }


    /**
     * Ignores DEVELOP_MODE: the stack trace always goes to standard error, and a null exception
     * prints the literal text NULL.
     */
    public void error(Exception exception){
        if(exception != null){
            exception.printStackTrace();
        }else{
            System.err.println("NULL");
        }
    }

    public void error(String errorToLog){
        if(DEVELOP_MODE){
            System.err.println(prefixlogError + errorToLog);
        }else{
            XLog.e(errorToLog);
        }
    }

    public void debug(String message){
        if(DEVELOP_MODE){
            System.out.println(prefixlog + message);
        }else{
            XLog.e(message);
        }
    }

    public void info(String message){
        if(DEVELOP_MODE){
            System.out.println(prefixlog + message);
        }else{
            XLog.e(message);
        }
    }

    public void warning(String message){
        if(DEVELOP_MODE){
            System.out.println(prefixlog + message);
        }else{
            XLog.e(message);
        }
    }

    public void verbose(String log){
        if(DEVELOP_MODE){
            System.out.println(prefixlog + log);
        }else{
            XLog.e(log);
        }
    }
}
