package com.lorbedor.presentation.ui.file.models;

/**
 * A row of the local file chooser: a folder, a file or the parent-folder row. Rows sort by name
 * (ignoring case) and are the same row when they point at the same path.
 */
public class FileInfo implements Comparable<FileInfo> {

    private String name;
    private String data;
    private String path;
    private boolean folder;
    private boolean parent;
    private boolean check;

    public FileInfo(String name, String data, String path, boolean folder, boolean parent) {
        this.name = name;
        this.data = data;
        this.path = path;
        this.folder = folder;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getPath() {
        return path;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int compareTo(FileInfo another) {
        if (name == null) return another.name == null ? 0 : -1;
        return another.name == null ? 1 : name.toLowerCase().compareTo(another.name.toLowerCase());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileInfo)) return false;
        FileInfo other = (FileInfo) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
