/*
 * Keeps a clipboard of selected file entries and copies them between local storage paths and a USB
 * mass-storage filesystem reached through libaums UsbFile objects. copy stores a snapshot of the
 * chosen FileModel entries under a source type ("local" or "usb") along with the source directory.
 * pastTo then runs a MyAsyncTask that walks the snapshot and hands each entry to the recursive
 * copy routine matching the source and target types. The prompting routines share the static
 * allReplace flag: when a target file already exists they may show a replace dialog and wait for
 * the answer, and pastTo resets the flag afterwards. pastTo reads the activity stored by init, so
 * init has to run first.
 */
package com.zalmelix.module_app.manager.file;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.DialogResult;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.MyAsyncTask;
import com.zalmelix.module_app.utils.MyProcessAsyncTask;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds only static state and static methods, and the private constructor stops instances, so
 * every caller shares one clipboard and one set of flags.
 */
public class FileManager {
    private static final String TAG = "FileManager";

    /**
     * Serves as the monitor that copy and pastTo synchronize on, so a copy and the start of a
     * paste do not interleave.
     */
    private static final String CopyKey = "Copy";

    /**
     * Maps a source type (FileTypeLocal or FileTypeUsb) to the snapshot taken by copy; copy clears
     * it first, so it holds at most one entry at a time.
     */
    private static final Map<String, List<FileModel>> needCopyMaps = new ArrayMap<>();

    /**
     * Holds the activity given to init, which pastTo passes to MyAsyncTask; being weak, this
     * static field does not by itself keep the activity from being collected.
     */
    private static volatile WeakReference<AppCompatActivity> _context;

    /**
     * Source directory of the last copy; pastTo compares it with the paste target to decide
     * whether a local copy needs a generated name.
     */
    public static String srcDir;

    /**
     * Set by copy; inside pastTo a parameter of the same name hides this field, so the paste
     * target directory comes from that parameter.
     */
    public static UsbFile usbDir;

    public static final String FileTypeLocal = "local";

    public static final String FileTypeUsb = "usb";

    /**
     * Passed to the FileUtils name generators whenever a copy is placed in the same directory as
     * its source.
     */
    private static final String CopyName = AppUtils.getString(R.string.copyName);

    /**
     * While set, copy returns without doing anything; copy sets it on entry and clears it before
     * it returns.
     */
    private static boolean isCopying = false;

    /**
     * Set when a paste starts and cleared only in the paste task's completion callback, so copy
     * and pastTo calls made in between are ignored.
     */
    private static boolean isPasting = false;

    /**
     * Three-state choice shared by the prompting copy routines: null means ask for each existing
     * file, true means replace all, false means skip all. Only the All and AllNo dialog answers
     * set it, and pastTo puts it back to null when the paste finishes.
     */
    private static Boolean allReplace = null;

    /**
     * Called from pastTo's completion callback once every clipboard entry has been processed.
     */
    public interface OnPasted{
        void pasted();
    }

    /**
     * Replaces the clipboard with the given files under copyType and records srcDir and usbDir for
     * the later paste.
     */
    public static void copy(String srcDir, UsbFile usbDir,
                            List<FileModel> needCopyFiles,
                            String copyType){
        // A copy requested while a paste or another copy is running is dropped silently; the
        // caller gets no error.
        if(isPasting){
            return;
        }

        if(isCopying){
            return;
        }

        synchronized (CopyKey){
            isCopying = true;

            FileManager.srcDir = srcDir;
            FileManager.usbDir = usbDir;

            // 清空
            needCopyMaps.clear();

            // Since the map was just cleared, a new copy replaces the whole clipboard even when
            // copyType differs from the previous copy's type.
            List<FileModel> temp = new ArrayList<>();

            // Each entry is duplicated into a new FileModel via FileModel.copy, and the list is
            // new, so later changes to the caller's list do not alter the clipboard.
            for(FileModel model : needCopyFiles){
                FileModel copy = new FileModel();
                copy.copy(model);
                temp.add(copy);
            }
            needCopyMaps.put(copyType, temp);

            isCopying = false;
        }
    }

    /**
     * Compares the two paths as plain strings, so "/a/b" and "/a/b/" count as different
     * directories; sourceDir must not be null.
     */
    public static boolean isIsSameDir(String sourceDir, String targetDir){
        return sourceDir.equals(targetDir);
    }

    /**
     * Copies every clipboard entry into targetDir (local) or usbDir (USB) according to toType, on
     * a MyAsyncTask. Entries from USB to local are filtered by format; the other routes copy
     * everything. Only one paste runs at a time: a second call before the completion callback
     * returns immediately.
     */
    public static void pastTo(String toType, String targetDir, FileType format, UsbFile usbDir, OnPasted pasted){
        if(isPasting){
            return;
        }

        synchronized (CopyKey){
            isPasting = true;

            // One DialogViewModel is fetched here and passed to every copy call, so each replace
            // prompt's title and text are set on it.
            DialogViewModel model = VmProvider.get(DialogViewModel.class);

            // The first lambda does the copying and returns 1; the second receives that result,
            // clears isPasting, calls pasted if one was given and resets allReplace. The prompting
            // routines sleep until their dialog is answered, so this work lambda waits on the user
            // for every conflict.
            new MyAsyncTask(_context.get(), () -> {
                // The map holds at most one entry, so this loop covers a single source type.
                for (Map.Entry<String, List<FileModel>> entry : needCopyMaps.entrySet()) {
                    String fromType = entry.getKey();
                    for (FileModel model2 : entry.getValue()) {
                        if (fromType.equals(FileTypeLocal)) {
                            // 本地
                            if (toType.equals(FileTypeLocal)) {
                                String sourceFileName = model2.getName();
                                String targetFileName = model2.getName();
                                // Pasting into the directory the files were copied from would
                                // overwrite each source with itself; a generated name using
                                // CopyName is used instead. Otherwise the original name is kept
                                // and a clash goes through the replace prompt.
                                if (isIsSameDir(srcDir, targetDir)) {
                                    targetFileName = FileUtils.generatorFileName(targetDir, sourceFileName, CopyName);
                                }
                                String targetFileFullPath = FileUtils.combine(targetDir,
                                        targetFileName);
                                // allReplace is read when each entry is reached, so an All or
                                // AllNo answer given for one file also applies to later entries.
                                copyFile(model2.getPath(), targetFileFullPath, allReplace, model);
                            }
                            // U盘
                            if (toType.equals(FileTypeUsb)) {
                                String sourceFileName = model2.getName();
                                // No same-directory check on this route, because source and target
                                // lie on different filesystems; the source name is used as given.
                                copyFileToUsb(model2.getPath(), usbDir,
                                        sourceFileName,
                                        allReplace, model);
                            }
                        }
                        if (fromType.equals(FileTypeUsb)) {
                            // U盘
                            if (toType.equals(FileTypeUsb)){
                                UsbFile usbFile = model2.getUsbFile();
                                String sourceFileName = usbFile.getName();
                                // The same-directory rename as the local route, here decided by
                                // FileUtils.isSameDir on the USB folder and the source entry.
                                if (FileUtils.isSameDir(usbDir, usbFile)) {
                                    sourceFileName = FileUtils.generatorUsbFileName(usbDir, usbFile, CopyName);
                                }
                                copyUsbFileToUsb(model2.getUsbFile(),
                                        usbDir, sourceFileName,
                                        allReplace, model);
                            }

                            // 本地
                            if (toType.equals(FileTypeLocal)) {
                                UsbFile usbFile = model2.getUsbFile();
                                // On the USB-to-local route, directories are skipped entirely and
                                // only files whose names end with format's value are copied;
                                // endsWith is case-sensitive, so the ending must match exactly.
                                if(usbFile.isDirectory()){
                                    continue;
                                }else{
                                    // 文件过滤
                                    if(!usbFile.getName().endsWith(format.getValue())){
                                        continue;
                                    }
                                }
                                // No rename on this route, so a file that already exists locally
                                // goes through the replace prompt in copyUsbFileToFile.
                                String targetFileName = usbFile.getName();
                                String targetFileFullPath = FileUtils.combine(targetDir, targetFileName);
                                copyUsbFileToFile(model2.getUsbFile(), targetFileFullPath, allReplace, model);
                            }
                        }
                    }
                }
                return 1;
            }, (result) -> {
                isPasting = false;
                if(pasted != null){
                    pasted.pasted();
                }
                // Reset after each paste so the next paste asks again for its first conflict.
                allReplace = null;
            }).execute();
        }
    }

    /**
     * Copies one local file or directory tree to targetFullPath. A directory is created if missing
     * and each child is copied by recursion into the matching child path. For a file, an existing
     * target first goes through the replace decision, then the bytes are streamed over. Empty
     * paths and missing or unreadable sources return without any message.
     */
    public static void copyFile(String sourceFullPath, String targetFullPath, Boolean replace, DialogViewModel model) {
        if (!TextUtils.isEmpty(sourceFullPath) && !TextUtils.isEmpty(targetFullPath)) {
            File sourceFile = new File(sourceFullPath);
            if (!sourceFile.exists()) {
                // 源文件不存在
                return;
            }
            if(!sourceFile.canRead()){
                // 不可读
                return;
            }
            // 目标文件
            File targetFile = new File(targetFullPath);

            if (sourceFile.isDirectory()) {
                // A folder cannot be copied into itself or one of its own subfolders.
                if (targetFile.getAbsolutePath().startsWith(sourceFile.getAbsolutePath() + File.separator)) {
                    return;
                }
                // 判断文件夹是否存在,不存在就创建
                if(!targetFile.exists()){
                    // mkdir creates only the last path element, so the target's parent must
                    // already exist, as it does for every child path built by this recursion.
                    targetFile.mkdir();
                }
                // Every child is handled by the same method, so files deeper in the tree get the
                // same replace handling and the same existing-folder guard.
                File[] sourceChildFiles = sourceFile.listFiles();
                for (File item : sourceChildFiles) {
                    String sourceChildName = item.getName();
                    String sourceChildFullPath = item.getAbsolutePath();
                    String targetChildFilePath = FileUtils.combine(targetFullPath, sourceChildName);
                    copyFile(sourceChildFullPath, targetChildFilePath, replace, model);
                }
            }

            // Only an existing regular file raises a conflict; an existing directory target is
            // merged into, and its own turn ends at the isDirectory return below.
            if (targetFile.exists() && targetFile.isFile()) {
                // With no All or AllNo answer yet, the user is asked. Once allReplace is set, a
                // non-null replace argument from the caller decides, and allReplace is used only
                // when that argument is null.
                if(allReplace == null) {
                    // Atomics let the dialog lambdas, which can only capture effectively final
                    // locals, hand back the answer that this method then reads.
                    AtomicBoolean answered = new AtomicBoolean(false);
                    AtomicReference<Boolean> isReplace = new AtomicReference<>(false);
                    model.getLiveModel().setDlgTitle("提示");
                    // The %S conversion upper-cases its argument, so a target named report.txt
                    // shows up as REPORT.TXT in the message.
                    model.getLiveModel().setDlgContent(String.format("%S已存在,是否替换？", targetFile.getName()));
                    model.getLiveModel().setShowAll(true);
                    // The first callback sets only answered, leaving isReplace false, so that path
                    // counts as do not replace. In the result callback, All and Ok replace; All
                    // also sets allReplace true. No and AllNo skip; AllNo also sets allReplace
                    // false. Any other result also skips.
                    MsgBoxUtils.showYesOrNoAll(R.string.infoTitle, R.string.needReplaceFile, (sender) -> {
                        answered.set(true);
                    }, (dialog) -> {
                        if(dialog.getDialogResult() == DialogResult.All){
                            allReplace = true;
                            isReplace.set(true);
                            answered.set(true);
                        }else if(dialog.getDialogResult() == DialogResult.Ok){
                            isReplace.set(true);
                            answered.set(true);
                        }else if(dialog.getDialogResult() == DialogResult.No){
                            isReplace.set(false);
                            answered.set(true);
                        }else if(dialog.getDialogResult() == DialogResult.AllNo){
                            isReplace.set(false);
                            allReplace = false;
                            answered.set(true);
                        }else {
                            answered.set(true);
                        }
                    }, "");

                    // Sleeps in one-second steps until a dialog callback sets answered. Every branch of
                    // the result handler sets it, so any answer ends the wait.
                    while (!answered.get()){
                        try{
                            Thread.sleep(1000);
                        }catch (Exception x){

                        }
                    }

                    // The user's answer overrides whatever replace value the caller passed.
                    replace = isReplace.get();
                } else if (replace == null) {
                    replace = allReplace;
                }

                if (!replace) {
                    return;
                } else {
                    // The existing target is deleted before the new stream is opened on that path.
                    FileUtils.deleteFile(targetFile);
                }
            }

            try {
                // A directory has already been handled through its children above, so nothing is
                // streamed for it.
                if (targetFile.isDirectory()) {
                    return;
                }
                // 创建输入流
                InputStream ins = Files.newInputStream(sourceFile.toPath());
                // 输出流
                OutputStream out = Files.newOutputStream(targetFile.toPath());
                // Copies in 1024-byte chunks; the loop ends when read returns -1 at end of stream.
                byte[] bufferArr = new byte[1024];
                int bufferLength;
                while ((bufferLength = ins.read(bufferArr)) > 0) {
                    out.write(bufferArr, 0, bufferLength);
                }
                //关闭输入输出流
                ins.close();
                out.close();
            } catch (Exception e) {
                // Any I/O failure is only logged, and the caller is not told that this file was
                // not copied.
                Log.e(TAG, "复制失败: ", e);
            }
        }
    }

    /**
     * Counts regular files under a directory, going into subfolders without counting the folders
     * themselves; for a folder holding a.txt and sub/ with b.txt and c.txt the result is 3. A path
     * that cannot be listed gives 0.
     */
    public static int countFiles(File pathName) {
        File[] files = pathName.listFiles();//文件夹下的所有文件和文件夹全部放在数组中
        int num = 0;
        if (files == null) return 0;
        for (File f : files) {//遍历
            if (f.isDirectory()) {//如果是文件夹
                num += countFiles(f);//就得到该文件夹中的文件个数
            } else {//如果是文件
                num++;//文件个数就加一
            }
        }
        return num;
    }

    /**
     * Copies a local file or directory tree to an entry named targetFileName inside the USB folder
     * targetUsbFile. It works like copyFile: an existing entry with that name is reused or goes
     * through the replace decision, folders are walked by recursion, and file bytes are streamed
     * into the USB entry.
     */
    public static void copyFileToUsb(String sourceFullPath, UsbFile targetUsbFile, String targetFileName,
                                     Boolean replace, DialogViewModel model) {
        if (TextUtils.isEmpty(sourceFullPath)) {
            return;
        }
        File sourceFile = new File(sourceFullPath);
        if (!sourceFile.exists()) {
            // 源文件不存在
            return;
        }
        if (!sourceFile.canRead()) {
            // 源文件不可读
            return;
        }

        // Taken from the source before anything is created on the USB side, so it reflects only
        // the local file.
        boolean sourceFileIsFile = sourceFile.isFile();

        UsbFile usbFile = FileUtils.findUsbFileByName(targetUsbFile, targetFileName);
        // Existence is recorded before any entry is created, so a file created just below does not
        // count as a conflict.
        boolean targetFileExists = !(usbFile == null);

        if (sourceFile.isDirectory()) {
            try {
                // An existing entry with the folder's name is reused, so its contents are merged
                // with the copied children.
                if(!targetFileExists) {
                    usbFile = targetUsbFile.createDirectory(targetFileName);
                }

                File[] sourceChildFiles = sourceFile.listFiles();
                for (File item : sourceChildFiles) {
                    String sourceChildFullPath = item.getAbsolutePath();
                    String targetChildName = item.getName();
                    copyFileToUsb(sourceChildFullPath, usbFile, targetChildName, replace, model);
                }

            } catch (Exception e) {
                Log.e(TAG, "创建USB文件夹失败", e);
            }
        }else{
            // A missing target file is created empty here; the bytes are written at the end of
            // this method.
            if(!targetFileExists) {
                try {
                    usbFile = targetUsbFile.createFile(targetFileName);
                } catch (Exception e) {
                    Log.e(TAG, "创建USB文件失败", e);
                }
            }
        }

        // Asks only when a same-named entry already existed and the source is a regular file; the
        // decision logic matches copyFile's.
        if (targetFileExists && sourceFileIsFile) {
            if(allReplace == null) {
                AtomicBoolean answered = new AtomicBoolean(false);
                AtomicReference<Boolean> isReplace = new AtomicReference<>(false);
                model.getLiveModel().setDlgTitle("提示");
                model.getLiveModel().setDlgContent(String.format("%S已存在,是否替换？", targetFileName));
                model.getLiveModel().setShowAll(true);
                MsgBoxUtils.showYesOrNoAll(R.string.infoTitle, R.string.needReplaceFile, (sender) -> {
                    answered.set(true);
                }, (dialog) -> {
                    if(dialog.getDialogResult() == DialogResult.All){
                        allReplace = true;
                        isReplace.set(true);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.Ok){
                        isReplace.set(true);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.No){
                        isReplace.set(false);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.AllNo){
                        isReplace.set(false);
                        allReplace = false;
                        answered.set(true);
                    }else {
                        answered.set(true);
                    }
                }, "");

                while (!answered.get()){
                    try{
                        Thread.sleep(1000);
                    }catch (Exception x){

                    }
                }

                replace = isReplace.get();
            } else if (replace == null) {
                replace = allReplace;
            }

            if (!replace) {
                // 不替换文件
                return;
            } else {
                // The old entry is deleted and a fresh empty one is created under the same name,
                // so the stream below writes into a new file rather than over the old contents.
                FileUtils.deleteUsbFile(usbFile);
                try {
                    usbFile = targetUsbFile.createFile(targetFileName);
                } catch (Exception e) {
                    Log.e(TAG, "复制失败: ", e);
                }
            }
        }

        // Folders have been handled through their children, so only files go on to the byte copy.
        if(sourceFile.isDirectory()){
            return;
        }

        try {
            InputStream is = Files.newInputStream(sourceFile.toPath());
            OutputStream os = new UsbFileOutputStream(usbFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }
            is.close();
            os.close();
        } catch (Exception e) {
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Same walk as copyFileToUsb, except an existing target file is always deleted and recreated
     * without a prompt, and allReplace is neither read nor changed.
     */
    public static void copyFileToUsb2(String sourceFullPath, UsbFile targetUsbFile, String targetFileName,
                                     Boolean replace, DialogViewModel model) {
        if (TextUtils.isEmpty(sourceFullPath)) {
            return;
        }
        File sourceFile = new File(sourceFullPath);
        if (!sourceFile.exists()) {
            // 源文件不存在
            return;
        }
        if (!sourceFile.canRead()) {
            // 源文件不可读
            return;
        }

        boolean sourceFileIsFile = sourceFile.isFile();

        UsbFile usbFile = FileUtils.findUsbFileByName(targetUsbFile, targetFileName);
        boolean targetFileExists = !(usbFile == null);

        if (sourceFile.isDirectory()) {
            try {
                if(!targetFileExists) {
                    usbFile = targetUsbFile.createDirectory(targetFileName);
                }

                File[] sourceChildFiles = sourceFile.listFiles();
                for (File item : sourceChildFiles) {
                    String sourceChildFullPath = item.getAbsolutePath();
                    String targetChildName = item.getName();
                    copyFileToUsb2(sourceChildFullPath, usbFile, targetChildName, replace, model);
                }

            } catch (Exception e) {
                Log.e(TAG, "创建USB文件夹失败", e);
            }
        }else{
            if(!targetFileExists) {
                try {
                    usbFile = targetUsbFile.createFile(targetFileName);
                } catch (Exception e) {
                    Log.e(TAG, "创建USB文件失败", e);
                }
            }
        }

        // Unconditional overwrite: whatever the replace argument holds, an existing file is
        // removed and recreated before writing.
        if (targetFileExists && sourceFileIsFile) {
            FileUtils.deleteUsbFile(usbFile);
            try {
                usbFile = targetUsbFile.createFile(targetFileName);
            } catch (Exception ignored) {
            }
        }

        if(sourceFile.isDirectory()){
            return;
        }

        try {
            InputStream is = Files.newInputStream(sourceFile.toPath());
            OutputStream os = new UsbFileOutputStream(usbFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }
            is.close();
            os.close();
        } catch (Exception e) {
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Same overwrite-without-prompt walk as copyFileToUsb2, reporting progress to process after
     * each file. process is used with no null check for every file copied.
     */
    public static void copyFileToUsb3(String sourceFullPath, UsbFile targetUsbFile, String targetFileName,
                                      MyProcessAsyncTask process) {
        if (TextUtils.isEmpty(sourceFullPath)) {
            return;
        }
        File sourceFile = new File(sourceFullPath);
        if (!sourceFile.exists()) {
            // 源文件不存在
            return;
        }
        if (!sourceFile.canRead()) {
            // 源文件不可读
            return;
        }

        boolean sourceFileIsFile = sourceFile.isFile();

        UsbFile usbFile = FileUtils.findUsbFileByName(targetUsbFile, targetFileName);
        boolean targetFileExists = !(usbFile == null);

        if (sourceFile.isDirectory()) {
            try {
                if(!targetFileExists) {
                    usbFile = targetUsbFile.createDirectory(targetFileName);
                }

                File[] sourceChildFiles = sourceFile.listFiles();
                for (File item : sourceChildFiles) {
                    String sourceChildFullPath = item.getAbsolutePath();
                    String targetChildName = item.getName();
                    copyFileToUsb3(sourceChildFullPath, usbFile, targetChildName, process);
                }

            } catch (Exception e) {
                Log.e(TAG, "创建USB文件夹失败", e);
            }
        }else{
            if(!targetFileExists) {
                try {
                    usbFile = targetUsbFile.createFile(targetFileName);
                } catch (Exception e) {
                    Log.e(TAG, "创建USB文件失败", e);
                }
            }
        }

        if (targetFileExists && sourceFileIsFile) {
            FileUtils.deleteUsbFile(usbFile);
            try {
                usbFile = targetUsbFile.createFile(targetFileName);
            } catch (Exception ignored) {
            }
        }

        if(sourceFile.isDirectory()){
            return;
        }

        try {
            InputStream is = Files.newInputStream(sourceFile.toPath());
            OutputStream os = new UsbFileOutputStream(usbFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }
            // 进度按文件个数计
            process.setProcessCount(process.getProcessCount() + 1);
            // One step is added per finished file, so a tree of 10 files advances the count by 10
            // across the recursion.
            process.publishProcessInt(process.calculateProcess());
            is.close();
            os.close();
        } catch (Exception e) {
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Copies a USB file or folder tree into the USB folder targetUsbDirFile. targetFullPath is
     * used as a single entry name inside that folder. Folders are recursed with their children's
     * own names, and files go through the same replace decision as copyFile.
     */
    public static void copyUsbFileToUsb(UsbFile sourceUsbFile, UsbFile targetUsbDirFile, String targetFullPath,
                                        Boolean replace, DialogViewModel model) {
        boolean sourceFileIsFile = !sourceUsbFile.isDirectory();

        UsbFile usbFile = FileUtils.findUsbFileByName(targetUsbDirFile, targetFullPath);

        boolean targetFileExists = !(usbFile == null);

        if (sourceUsbFile.isDirectory()) {
            // A folder cannot be copied into itself or one of its own subfolders. The root lies in
            // no folder, and its getAbsolutePath throws (it has no parent), so it is not compared.
            if (!targetUsbDirFile.isRoot() && (targetUsbDirFile.getAbsolutePath() + UsbFile.separator)
                    .startsWith(sourceUsbFile.getAbsolutePath() + UsbFile.separator)) {
                return;
            }
            try {
                if(!targetFileExists) {
                    // An existing entry with this name is reused and the source children are
                    // merged into it.
                    usbFile = targetUsbDirFile.createDirectory(targetFullPath);
                }

                UsbFile[] sourceChildFiles = sourceUsbFile.listFiles();
                for (UsbFile usbChildFile : sourceChildFiles) {
                    String sourceChildFullPath = usbChildFile.getName();
                    copyUsbFileToUsb(usbChildFile, usbFile, sourceChildFullPath, replace, model);
                }
            } catch (Exception e) {
                Log.e(TAG, "创建USB文件夹失败");
            }
        }else{
            if(!targetFileExists){
                try {
                    usbFile = targetUsbDirFile.createFile(targetFullPath);
                } catch (Exception e) {
                    Log.e(TAG, "创建USB文件失败", e);
                }
            }
        }

        // The conflict handling matches copyFileToUsb: ask unless allReplace is set, then delete
        // and recreate the entry before writing.
        if (targetFileExists && sourceFileIsFile) {
            if(allReplace == null) {
                AtomicBoolean answered = new AtomicBoolean(false);
                AtomicReference<Boolean> isReplace = new AtomicReference<>(false);
                model.getLiveModel().setDlgTitle("提示");
                model.getLiveModel().setDlgContent(String.format("%S已存在,是否替换？", targetFullPath));
                model.getLiveModel().setShowAll(true);
                MsgBoxUtils.showYesOrNoAll(R.string.infoTitle, R.string.needReplaceFile, (sender) -> {
                    answered.set(true);
                }, (dialog) -> {
                    if(dialog.getDialogResult() == DialogResult.All){
                        allReplace = true;
                        isReplace.set(true);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.Ok){
                        isReplace.set(true);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.No){
                        isReplace.set(false);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.AllNo){
                        isReplace.set(false);
                        allReplace = false;
                        answered.set(true);
                    }else {
                        answered.set(true);
                    }
                }, "");

                while (!answered.get()){
                    try{
                        Thread.sleep(1000);
                    }catch (Exception x){

                    }
                }

                replace = isReplace.get();
            } else if (replace == null) {
                replace = allReplace;
            }

            if (!replace) {
                // 不替换文件
                return;
            } else {
                FileUtils.deleteUsbFile(usbFile);
                try {
                    usbFile = targetUsbDirFile.createFile(targetFullPath);
                } catch (Exception ignored) {
                }
            }
        }

        if(sourceUsbFile.isDirectory()){
            return;
        }

        try {
            // Both ends are libaums streams, so the bytes pass through this process in 1024-byte
            // chunks.
            InputStream is = new UsbFileInputStream(sourceUsbFile);
            OutputStream os = new UsbFileOutputStream(usbFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }
            is.close();
            os.close();
        } catch (Exception e) {
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Copies a USB file or folder tree to a local path. A USB folder is copied only when no local
     * item exists at that path; its contents are then copied by recursion. Files go through the
     * same replace decision as copyFile.
     */
    public static void copyUsbFileToFile(UsbFile sourceUsbFile, String targetFullPath,
                                         Boolean replace, DialogViewModel model){
        if(TextUtils.isEmpty(targetFullPath)){
            Log.w(TAG, "目标文件为空");
            return;
        }
        boolean sourceFileIsFile = !sourceUsbFile.isDirectory();
        // 目标文件
        File targetFile = new File(targetFullPath);
        String targetFileName = targetFile.getName();
        // Recorded before mkdir below, so this reflects only what existed before the call.
        boolean targetFileExists = targetFile.exists();

        if(sourceUsbFile.isDirectory()){

            // When the local folder already exists, nothing inside the USB folder is copied to it.
            if(!targetFileExists) {
                try{
                    targetFile.mkdir();
                    UsbFile[] sourceChildFiles = sourceUsbFile.listFiles();
                    for (UsbFile usbChildFile : sourceChildFiles) {
                        String targetChildFullName = usbChildFile.getName();
                        targetChildFullName = FileUtils.combine(targetFullPath, targetChildFullName);
                        copyUsbFileToFile(usbChildFile,  targetChildFullName, replace, model);
                    }
                }catch (Exception e){
                    Log.e(TAG, "创建USB文件夹失败");
                }
            }
        }

        // An existing local file leads to the replace prompt unless allReplace or the caller's
        // replace argument already decides.
        if(targetFileExists && sourceFileIsFile){
            if(allReplace == null) {
                AtomicBoolean answered = new AtomicBoolean(false);
                AtomicReference<Boolean> isReplace = new AtomicReference<>(false);
                model.getLiveModel().setDlgTitle("提示");
                model.getLiveModel().setDlgContent(String.format("%S已存在,是否替换？", targetFileName));
                model.getLiveModel().setShowAll(true);
                MsgBoxUtils.showYesOrNoAll(R.string.infoTitle, R.string.needReplaceFile, (sender) -> {
                    answered.set(true);
                }, (dialog) -> {
                    if(dialog.getDialogResult() == DialogResult.All){
                        allReplace = true;
                        isReplace.set(true);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.Ok){
                        isReplace.set(true);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.No){
                        isReplace.set(false);
                        answered.set(true);
                    }else if(dialog.getDialogResult() == DialogResult.AllNo){
                        isReplace.set(false);
                        allReplace = false;
                        answered.set(true);
                    }else {
                        answered.set(true);
                    }
                }, "");

                while (!answered.get()){
                    try{
                        Thread.sleep(1000);
                    }catch (Exception x){

                    }
                }

                replace = isReplace.get();
            } else if (replace == null) {
                replace = allReplace;
            }

            if(!replace){
                // 不替换文件
                return;
            }else{
                FileUtils.deleteFile(targetFile);
            }
        }

        if(sourceUsbFile.isDirectory()){
            return;
        }

        try{
            InputStream is = new UsbFileInputStream(sourceUsbFile);
            // Files.newOutputStream with no options creates the file or truncates an existing one.
            OutputStream os = Files.newOutputStream(targetFile.toPath());
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }
            is.close();
            os.close();
        }catch (Exception e){
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Same as copyUsbFileToFile but an existing local file is always deleted and overwritten
     * without a prompt; allReplace is not read.
     */
    public static void copyUsbFileToFile2(UsbFile sourceUsbFile, String targetFullPath,
                                         Boolean replace, DialogViewModel model){
        if(TextUtils.isEmpty(targetFullPath)){
            return;
        }
        boolean sourceFileIsFile = !sourceUsbFile.isDirectory();
        // 目标文件
        File targetFile = new File(targetFullPath);
        String targetFileName = targetFile.getName();
        boolean targetFileExists = targetFile.exists();

        if(sourceUsbFile.isDirectory()){

            if(!targetFileExists) {
                try{
                    targetFile.mkdir();
                    UsbFile[] sourceChildFiles = sourceUsbFile.listFiles();
                    for (UsbFile usbChildFile : sourceChildFiles) {
                        String targetChildFullName = usbChildFile.getName();
                        targetChildFullName = FileUtils.combine(targetFullPath, targetChildFullName);
                        copyUsbFileToFile2(usbChildFile,  targetChildFullName, replace, model);
                    }
                }catch (Exception e){
                    Log.e(TAG, "创建USB文件夹失败");
                }
            }
        }

        if(targetFileExists && sourceFileIsFile){
            FileUtils.deleteFile(targetFile);
        }

        if(sourceUsbFile.isDirectory()){
            return;
        }

        try{
            InputStream is = new UsbFileInputStream(sourceUsbFile);
            OutputStream os = Files.newOutputStream(targetFile.toPath());
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }
            is.close();
            os.close();
        }catch (Exception e){
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Copies a single USB file to a local path, overwriting any existing file, and reports
     * progress in bytes. A USB folder is ignored. For a 2500-byte file read in full chunks, the
     * count grows by 1024, 1024 and 452 against a total set to 2500.
     */
    public static void copyUsbFileToFile3(UsbFile sourceUsbFile, String targetFullPath, MyProcessAsyncTask process){
        if(TextUtils.isEmpty(targetFullPath)){
            return;
        }
        boolean sourceFileIsFile = !sourceUsbFile.isDirectory();
        // 目标文件
        File targetFile = new File(targetFullPath);
        String targetFileName = targetFile.getName();
        boolean targetFileExists = targetFile.exists();

        if(!sourceFileIsFile){
            return;
        }

        if(targetFileExists){
            FileUtils.deleteFile(targetFile);
        }

        if(sourceUsbFile.isDirectory()){
            return;
        }

        try{
            InputStream is = new UsbFileInputStream(sourceUsbFile);
            OutputStream os = Files.newOutputStream(targetFile.toPath());
            // The total is set from the length of this one file each time this method runs.
            process.setTotalCount(sourceUsbFile.getLength());
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
                process.setProcessCount(process.getProcessCount() + byteCount);
                process.publishProcessInt(process.calculateProcess());
            }
            is.close();
            os.close();
        }catch (Exception e){
            Log.e(TAG, "复制失败: ", e);
        }
    }

    /**
     * Copies one USB file into targetDir, creating the directory and any missing parents first,
     * and reports byte progress when process is not null. The target name comes from
     * FileUtils.generatorFileName with CopyName, the helper pastTo uses when a copy lands beside
     * its source, and nothing here prompts or deletes.
     */
    public static void copyUsbFileToDir(UsbFile sourceUsbFile, String targetDir, MyProcessAsyncTask process){
        Log.i(TAG, String.format("复制U盘文件: %s -> %s", sourceUsbFile.getAbsolutePath(), targetDir));
        File targetDirFile = new File(targetDir);
        if(!targetDirFile.exists()){
            targetDirFile.mkdirs();
        }

        // If a file already sits at targetDir, mkdirs above cannot create the directory, so the
        // copy is abandoned here.
        if(targetDirFile.isFile()){
            Log.w(TAG, "目标目录不可为文件！");
            return;
        }

        String targetFullPath = FileUtils.combine(targetDir, FileUtils.generatorFileName(targetDir, sourceUsbFile.getName(), CopyName));

        File targetFile = new File(targetFullPath);

        Log.i(TAG, "目标文件: " + targetFile.getAbsolutePath());

        try{
            InputStream is = new UsbFileInputStream(sourceUsbFile);
            OutputStream os = Files.newOutputStream(targetFile.toPath());

            if(process != null){
                process.setTotalCount(sourceUsbFile.getLength());
            }

            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
                if(process != null){
                    process.setProcessCount(process.getProcessCount() + byteCount);
                    process.publishProcessInt(process.calculateProcess());
                }
            }
            is.close();
            os.close();
        }catch (Exception e){
            Log.e(TAG, "复制失败: ", e);
        }
    }

    private FileManager() {
    }

    /**
     * Stores the activity used by pastTo. On the first call it is stored under a double-checked
     * lock. Afterwards it is replaced only when the held activity has been collected or destroyed,
     * so a second live activity passed in while the first is still alive is ignored.
     */
    public static void init(AppCompatActivity appCompatActivity) {
        if (_context == null) {
            synchronized (FileManager.class) {
                if (_context == null) {
                    _context = new WeakReference<>(appCompatActivity);
                }
            }
        }else{
            AppCompatActivity held = _context.get();
            if(held == null || held.isDestroyed()){
                _context = new WeakReference<>(appCompatActivity);
            }
        }
    }
}
