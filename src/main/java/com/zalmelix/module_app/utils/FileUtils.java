/*
 * Helpers for experiment, template and standard-curve files, both on local storage and on USB mass
 * storage through libaums UsbFile. The tree builders walk a folder depth-first and fill two
 * caller-owned lists of TreeNode: treeNodes gets only top-level entries, while fileList gets every
 * node. Nodes are linked by level, id and parent id, with ids taken from one shared counter.
 * Listing helpers keep subfolders plus files ending in the given extension, folders first and then
 * newest first. The rest builds target paths, derives non-colliding names, checks and cleans
 * user-entered names, and creates or deletes entries, mostly reporting failure through a null or
 * false return rather than an exception.
 */
package com.zalmelix.module_app.utils;

import android.util.Log;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

public class FileUtils {
    /**
     * Text shown to the user in the invalid-name message; it lists the characters that
     * isSuitableFileName rejects and clearFileName strips.
     */
    private static final String InvalidFileSymbol = "\\ / : * ? \" <>|";

    /**
     * Appended as is after the name by the get*Path builders, and used by generatorNewFileName's
     * collision probe.
     */
    public static final String ExperimentExt = FileType.Experiment.getValue();
    public static final String TemplateExt = FileType.Template.getValue();
    public static final String StandardExt = FileType.StandardCure.getValue();

    /**
     * Divisor for fmFileLength, so sizes are reported in binary kilobytes.
     */
    private static final int kb = 1024;

    /**
     * Top-level entries get level 0 and parent id -1 and go into both lists; their descendants go
     * only into fileList. A missing path or a non-directory leaves both lists untouched.
     */
    public static void initTreeNodes(String path,
                                     ArrayList<TreeNode> treeNodes,
                                     ArrayList<TreeNode> fileList,
                                     String ext) {
        final File file = new File(path);
        // Single-element arrays let the lambdas below change them. id is passed down to
        // recursiveTreeNode so ids stay unique across the whole tree; level and pid never change
        // here.
        final int[] level = {0};
        final int[] id = {0};
        final int[] pid = {-1};
        if (!file.exists() || !file.isDirectory())
            return;
        // Keeps every subfolder but only files whose name ends with ext; this filter applies only
        // at this top level.
        Arrays.stream(Objects.requireNonNull(file.listFiles(x-> {
                    if (x.isDirectory())
                        return true;
                    return x.getName().endsWith(ext);
                })))
                .sorted((o1, o2) -> {
                    if (o1.isDirectory() && !o2.isDirectory())
                        return -1;
                    if (!o1.isDirectory() && o2.isDirectory())
                        return 1;
                    if (o2.lastModified() - o1.lastModified() == 0)
                        return 0;
                    return o2.lastModified() - o1.lastModified() > 0 ? 1 : -1;
                })
                .forEach(f -> {
                    // Ids are handed out in pre-order: a folder takes its id before recursing. A
                    // first folder with two children yields ids 0, 1 and 2, and the next top-level
                    // entry gets 3.
                    TreeNode mTree = new TreeNode(f.getName(),
                            level[0], id[0]++, pid[0], false, false,
                            f.lastModified());
                    if (f.isDirectory()) {
                        mTree.setIsDir(true);
                        recursiveTreeNode(f, mTree, id, fileList);
                    }
                    else {
                        mTree.setIsDir(false);
                    }
                    mTree.setPath(f.getPath());
                    // Added only after recursion returns, so in fileList a folder's descendants
                    // come before the folder itself.
                    fileList.add(mTree);
                    treeNodes.add(mTree);
                });
    }

    /**
     * Adds every entry under file to fileList, one level deeper, with treeNode's id as the parent.
     * Unlike the top level, entries here are neither filtered by extension nor sorted; they keep
     * listFiles order. The hasChildren flag set on a subfolder is then replaced by its own call
     * from the real child count.
     */
    public static void recursiveTreeNode(File file, TreeNode treeNode,
                                         int[] id, ArrayList<TreeNode> fileList) {
        File[] files = file.listFiles();
        treeNode.setHasChildren(files.length != 0);
        Arrays.stream(files).forEach(f -> {
            TreeNode mTree = new TreeNode(f.getName(),
                    treeNode.getLevel() + 1, id[0]++, treeNode.getId(),
                    false, false, f.lastModified());
            if (f.isDirectory()) {
                mTree.setIsDir(true);
                mTree.setHasChildren(true);
                recursiveTreeNode(f, mTree, id, fileList);
            } else {
                mTree.setIsDir(false);
            }
            mTree.setPath(f.getPath());
            fileList.add(mTree);
        });
    }

    /**
     * USB counterpart of initTreeNodes. Here getAllUsbFiles supplies a filtered, sorted list at
     * every level, and each node keeps its UsbFile instead of a path. A null listing (not a
     * folder, or an I/O error) leaves both lists untouched.
     */
    public static void initUsbTreeNodes(UsbFile usbFolder,
                                     ArrayList<TreeNode> treeNodes,
                                     ArrayList<TreeNode> fileList,
                                     String ext) {
        final int[] level = {0};
        final int[] id = {0};
        final int[] pid = {-1};
        List<UsbFile> usbList = getAllUsbFiles(usbFolder, ext);
        if (usbList != null) {
            usbList.forEach(f -> {
                TreeNode mTree = new TreeNode(f.getName(),
                        level[0], id[0]++, pid[0], false, false,
                        f.lastModified());
                if (f.isDirectory()) {
                    mTree.setIsDir(true);
                    recursiveUsbTreeNode(f, mTree, id, fileList, ext);
                } else {
                    mTree.setIsDir(false);
                }
                mTree.setUsbFile(f);
                fileList.add(mTree);
                treeNodes.add(mTree);
            });
        }
    }

    /**
     * Recurses with the same ext, so nested folders are filtered and sorted as at the top. An
     * empty, unreadable or non-folder listing marks treeNode as childless. Descendants go only
     * into fileList, again after their own subtrees.
     */
    public static void recursiveUsbTreeNode(UsbFile file, TreeNode treeNode,
                                         int[] id, ArrayList<TreeNode> fileList, String ext) {
        List<UsbFile> usbList = getAllUsbFiles(file, ext);
        if (usbList != null && !usbList.isEmpty()) {
            treeNode.setHasChildren(true);
            usbList.forEach(f -> {
                TreeNode mTree = new TreeNode(f.getName(),
                        treeNode.getLevel() + 1, id[0]++, treeNode.getId(),
                        false, false, f.lastModified());
                if (f.isDirectory()) {
                    mTree.setIsDir(true);
                    mTree.setHasChildren(true);
                    recursiveUsbTreeNode(f, mTree, id, fileList, ext);
                } else {
                    mTree.setIsDir(false);
                }
                mTree.setUsbFile(f);
                fileList.add(mTree);
            });
        } else {
            treeNode.setHasChildren(false);
        }
    }

    /**
     * Creates dir through ConfigPath if needed, then returns dir, separator, name and the
     * experiment extension. The extension is always appended, so name is given without it.
     */
    public static String getExperimentPath(String dir, String name){
        ConfigPath.ensureDirExist(dir);
        return dir + File.separator + name + ExperimentExt;
    }

    /**
     * Same pattern as getExperimentPath, with the template extension.
     */
    public static String getTemplatePath(String dir, String name){
        ConfigPath.ensureDirExist(dir);
        return dir + File.separator + name + TemplateExt;
    }

    /**
     * Same pattern as getExperimentPath, with the standard-curve extension.
     */
    public static String getStandardCurePath(String dir, String name){
        ConfigPath.ensureDirExist(dir);
        return dir + File.separator + name + StandardExt;
    }

    public static boolean existFile(String path){
        final File file = new File(path);
        // isFile is already false for a missing path, so a folder of that name yields false.
        return file.isFile() && file.exists();
    }

    /**
     * Returns false when usbDir is not a folder. A listing exception is logged and reported as
     * true, so callers treat an unreadable folder as already holding the name.
     */
    public static boolean existFile(UsbFile usbDir, String name){
        if (!usbDir.isDirectory())
            return false;
        try {
            UsbFile[] usbFiles = usbDir.listFiles();
            for (UsbFile usbFile : usbFiles) {
                if (usbFile.getName().equals(name))
                    return true;
            }
            return false;
        } catch (Exception e) {
            LogUtils.error("查询USB文件异常");
            return true;
        }
    }

    /**
     * Returns the first entry whose name matches exactly (case-sensitive). Returns null when
     * usbDir is not a folder, nothing matches, or listing throws.
     */
    public static UsbFile getExistFile(UsbFile usbDir, String name){
        if (!usbDir.isDirectory())
            return null;
        try {
            UsbFile[] usbFiles = usbDir.listFiles();
            for (UsbFile usbFile : usbFiles) {
                if (usbFile.getName().equals(name))
                    return usbFile;
            }
            return null;
        } catch (Exception e) {
            LogUtils.error("查询USB文件异常");
            return null;
        }
    }



    /**
     * Returns null without creating anything when usbDir is null or not a folder, when any entry
     * (file or folder) already has that name, or when listing or creation throws. Callers cannot
     * tell these cases apart.
     */
    public static UsbFile createFolder(UsbFile usbDir, String name){
        if (usbDir == null || !usbDir.isDirectory())
            return null;
        try {
            UsbFile[] usbFiles = usbDir.listFiles();
            boolean isExist = false;
            for (UsbFile file : usbFiles) {
                if (file.getName().equals(name)){
                    isExist = true;
                    break;
                }
            }
            if (isExist){
                return null;
            }
            return usbDir.createDirectory(name);
        } catch (Exception e) {
            LogUtils.error("USB异常");
            return null;
        }
    }

    /**
     * Local counterpart of getAllUsbFiles: one level only, with subfolders plus files ending in
     * ext, folders first, then newest first. Returns null for a missing path or a non-directory.
     */
    public static List<File> getAllFiles(String path, String ext) {
        final File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        return Arrays.stream(Objects.requireNonNull(file.listFiles(x-> {
                    if (x.isDirectory())
                        return true;
                    return x.getName().endsWith(ext);
                })))
                .sorted((o1, o2) -> {
                    if (o1.isDirectory() && o2.isFile())
                        return -1;
                    if (o1.isFile() && o2.isDirectory())
                        return 1;
                    long ltm = o2.lastModified() - o1.lastModified();
                    if (ltm == 0)
                        return 0;
                    return ltm > 0 ? 1 : -1;
                })
                .collect(Collectors.toList());
    }



    /**
     * Returns null rather than an empty list when the argument is null or not a folder, and when
     * listing or sorting throws; in that case the exception message and folder name are logged.
     */
    public static List<UsbFile> getAllUsbFiles(UsbFile usbFolder, String ext) {
        if (usbFolder == null || !usbFolder.isDirectory()) {
            return null;
        }
        try {
            return Arrays.stream(usbFolder.listFiles())
                    .filter(x-> {
                        if (x.isDirectory())
                            return true;
                        return x.getName().endsWith(ext);
                    })
                    .sorted((o1, o2) -> {
                        if (o1.isDirectory() && !o2.isDirectory())
                            return -1;
                        if (!o1.isDirectory() && o2.isDirectory())
                            return 1;
                        long ltm = o2.lastModified() - o1.lastModified();
                        if (ltm == 0)
                            return 0;
                        return ltm > 0 ? 1 : -1;
                    })
                    .collect(Collectors.toList());
        } catch (Exception e) {
            Log.e("Msg==", e.getMessage() + ":" + usbFolder.getName());
            return null;
        }
    }

    /**
     * Size in bytes. A missing path and a folder both give 0, the same as an empty file.
     */
    public static long getFileLength(String path){
        final File file = new File(path);
        if (file.exists() && file.isFile())
            return file.length();
        return 0;
    }

    public static long getFileLengthFm(String path){
        final File file = new File(path);
        if (file.exists() && file.isFile())
            return file.length();
        return 0;
    }

    /**
     * Divides by 1024 and formats two decimals in the default locale. For example, 1536 gives
     * "1.50KB", and 0 gives "0.00KB"; the decimal separator follows the locale.
     */
    public static String fmFileLength(long length){
        double  m = (double)length / kb;
        String S = String.format(Locale.getDefault(), "%.2f", m) + "KB";
        return S;
    }

    /**
     * File.mkdir creates only the last path component. This returns null if that already exists,
     * if the parent is missing, or if creation fails.
     */
    public static File createDir(String path){
        File file = new File(path);
        return file.mkdir() ? file : null;
    }

    /**
     * Children are deleted before their folder because File.delete fails on a non-empty directory.
     * listFiles returns null for a plain file, which ends the recursion. Failures are only
     * printed, never propagated.
     */
    public static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) { // 如果包含文件进行删除操作
            for (File file1 : files) {
                deleteFile(file1); // 递归删除
            }
        }
        if (file.delete()) {
            System.out.printf("删除成功 : %s%n", file);
        } else {
            System.err.printf("删除失败 : %s%n", file);
        }
    }

    /**
     * Any exception from libaums is printed and swallowed, so callers get no failure signal.
     */
    public static void deleteUsbFile(UsbFile usbFile) {
        try {
            usbFile.delete();
            System.out.printf("删除USB文件成功 : %s%n", usbFile.getName());
        } catch (Exception e) {
            System.err.printf("删除USB文件失败 : %s%n", usbFile.getName());
        }
    }

    /**
     * Returns null when createFile throws; the outcome is also printed.
     */
    public static UsbFile createUsbFile(UsbFile usb, String name){
        try {
            UsbFile file = usb.createFile(name);
            System.out.printf("创建USB文件成功 : %s%n", name);
            return file;
        } catch (Exception e) {
            System.err.printf("创建USB文件失败 : %s%n", name);
        }
        return null;
    }

    /**
     * Joins with the platform separator without normalising, so a part that already ends in a
     * separator produces a doubled one.
     */
    public static String combine(String... paths){
        return String.join(File.separator, paths);
    }

    /**
     * 根据规则重新生成文件名称
     *
     * @param filePath
     * @param fileName
     * @param rootPath
     * @return
     */
    public static String generatorFileName(String filePath, String fileName,
                                           String rootPath) {

        File file = new File(filePath);
        int index = 1;
        String newName = fileName;
        // 获取文件名中后缀的位置
        int tmpIdx = fileName.lastIndexOf(".");
        int len = fileName.length();
        String tmpName = fileName;
        String backName = "";
        boolean hasBackName = false;
        // Only a dot after the first character marks an extension: "a.b.csv" splits into "a.b" and
        // ".csv", while a name starting with its only dot stays whole.
        if (tmpIdx > 0) {
            tmpName = fileName.substring(0, tmpIdx);
            backName = fileName.substring(tmpIdx, len);
            hasBackName = true;
        }
        // 判断当前目录下有没有同名的文件,有同名的文件则进行重新命名
        // 否则不修改文件名
        if (file.exists()) {
            // Probing happens only when the folder exists; otherwise fileName is returned
            // unchanged. Candidates follow name-rootPath-index plus extension, with index from 1:
            // "data.csv" with rootPath "U" tries "data-U1.csv", then "data-U2.csv", until one is
            // free.
            String path = combine(filePath, newName);
            File tmpFile = new File(path);
            while (tmpFile.exists()) {
                StringBuilder sbName = new StringBuilder();
                sbName.append(tmpName);
                sbName.append("-");
                sbName.append(rootPath);
                sbName.append(index++);
                if (hasBackName)
                    sbName.append(backName);
                newName = sbName.toString();
                path = combine(filePath, newName);
                tmpFile = new File(path);
                if (!tmpFile.exists()) {
                    break;
                }
            }
        }
        return newName;
    }

    /**
     * 根据规则重新生成文件名称
     *
     * @param filePath
     * @param fileName
     * @return
     */
    public static String generatorNewFileName(String filePath, String fileName) {
        File file = new File(filePath);
        int index = 1;
        String newName = fileName;
        // 获取文件名中后缀的位置
        int tmpIdx = fileName.lastIndexOf(".");
        int len = fileName.length();
        String tmpName = fileName;
        String backName = "";
        boolean hasBackName = false;
        if (tmpIdx > 0) {
            tmpName = fileName.substring(0, tmpIdx);
            backName = fileName.substring(tmpIdx, len);
            hasBackName = true;
        }
        // 判断当前目录下有没有同名的文件,有同名的文件则进行重新命名
        // 否则不修改文件名
        if (file.exists()) {
                // Each candidate is probed as an experiment path, so the experiment extension is
                // added for the check but not to the returned name. Numbering is in brackets: if
                // "run" is taken, it tries "run(1)", then "run(2)".
                String path = getExperimentPath(filePath, newName);
                File tmpFile = new File(path);
            while (tmpFile.exists()) {
                StringBuilder sbName = new StringBuilder();
                sbName.append(tmpName);
                sbName.append("(");
                sbName.append(index++);
                sbName.append(")");
                if (hasBackName)
                    sbName.append(backName);
                newName = sbName.toString();
                path = getExperimentPath(filePath, newName);
                tmpFile = new File(path);
                if (!tmpFile.exists()) {
                    break;
                }
            }
        }
        return newName;
    }

    /**
     * 判断是否是同一个目录
     * @param dir
     * @param file
     * @return
     */
    public static boolean isSameDir(UsbFile dir, UsbFile file) {
        // Compares only the names of file's parent and dir, not full paths. Two same-named folders
        // in different places therefore count as the same.
        UsbFile parent = file.getParent();
        String dir1 = parent.getName();
        String dir2 = dir.getName();
        return dir2.equals(dir1);
    }

    /**
     * Same suffix scheme as generatorFileName, checked against the USB folder dir: "data.csv" with
     * rootPath "U" becomes "data-U1.csv" and so on. A listing error in findUsbFileByName counts as
     * no clash, so the current candidate is returned.
     */
    public static String generatorUsbFileName(UsbFile dir, UsbFile file, String rootPath) {

        int index = 1;
        String newName = file.getName();
        // 获取文件名中后缀的位置
        int tmpIdx = newName.lastIndexOf(".");
        int len = newName.length();
        String tmpName = newName;
        String backName = "";
        boolean hasBackName = false;
        if (tmpIdx > 0) {
            tmpName = newName.substring(0, tmpIdx);
            backName = newName.substring(tmpIdx, len);
            hasBackName = true;
        }
        // 判断当前目录下有没有同名的文件,有同名的文件则进行重新命名
        boolean isExist = findUsbFileByName(dir, newName) != null; // 是否有同名文件
        // 否则不修改文件名
        while (isExist) {
            StringBuilder sbName = new StringBuilder();
            sbName.append(tmpName);
            sbName.append("-");
            sbName.append(rootPath);
            sbName.append(index++);
            if (hasBackName)
                sbName.append(backName);
            newName = sbName.toString();
            // 重新判断
            isExist = findUsbFileByName(dir, newName) != null;
            if (!isExist) {
                break;
            }
        }
        return newName;
    }

    /**
     * 根据名称查询
     * @param dir
     * @param name
     * @return
     */
    public static UsbFile findUsbFileByName(UsbFile dir, String name){
        // A listing exception becomes null, the same result as no match.
        try {
            UsbFile[] files = dir.listFiles();
            return Arrays.stream(files)
                    .filter(x -> x.getName().equals(name))
                    .findFirst().orElse(null);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Empty names pass here; verifyFileName rejects them before this is called. The result is a
     * boxed Boolean, unboxed by the caller.
     */
    private static Boolean isSuitableFileName(String filename) {
        try {
            if (StringUtils.isEmpty(filename))
                return true;
            return !(filename.contains("/") ||
                    filename.contains("\\") ||
                    filename.contains(":") ||
                    filename.contains("*") ||
                    filename.contains("\"") ||
                    filename.contains("?") ||
                    filename.contains("<") ||
                    filename.contains(">") ||
                    filename.contains("|"));
        } catch (Exception ex) {
            return false;
        }


    }
    /**
     * Counted with String.length, so the limit is in UTF-16 units.
     */
    private static final int maxLength = 64;
    /**
     * Returns null when the name is acceptable, otherwise a localized error text. Checks run in
     * order (empty, forbidden symbol, length), so a 70-character name with a colon gets the symbol
     * message.
     */
    public static String verifyFileName(String filename) {
        if (StringUtils.isEmpty(filename)) {
            return I18nHelper.getMessage(R.string.InvalidFileNameEmpty);
        }
        if (!isSuitableFileName(filename)) {
            return String.format(Locale.getDefault(), I18nHelper.getMessage(R.string.InvalidFileName), InvalidFileSymbol);
        }
        if ( filename.length() > maxLength ) {
            return String.format(Locale.getDefault(), I18nHelper.getMessage(R.string.InvalidFileNameTooLong), maxLength);
        }
        return  null;
    }

    /**
     * 清除文件名中的非法符号
     * @param filename
     * @return
     */
    public static String clearFileName(String filename) {
        // Each replaceAll takes a regex, hence the escaped backslash, star, question mark and
        // pipe. A null filename throws inside the try, and null is returned.
        try {
            filename = filename.replaceAll("/", "");
            filename = filename.replaceAll("\\\\", "");
            filename = filename.replaceAll(":", "");
            filename = filename.replaceAll("\\*", "");
            filename = filename.replaceAll("\"", "");
            filename = filename.replaceAll("\\?", "");
            filename = filename.replaceAll("<", "");
            filename = filename.replaceAll(">", "");
            filename = filename.replaceAll("\\|", "");
        } catch (Exception ignore) {

        }
        return filename;
    }
}
