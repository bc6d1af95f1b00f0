package com.caltenor.crono.core.networking.client;

/**
 * Define an activity during the download process
 */
public class DownloadInfo {
    // Number of bytes downloaded so far
    public long downloaded;            //Numero de bytes descargados hasta el momento
    // Size of the download in bytes
    public long total;                 //tamaño de la descarga expresado en bytes
    // Download speed
    public long speed;                 //Velocidad de la descarga
    public int trie;

    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getTrie() {
        return trie;
    }

    public void setTrie(int trie) {
        this.trie = trie;
    }

    /**
     * Two instances are equal only when all four fields match, which keeps equals consistent with
     * hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        DownloadInfo that = (DownloadInfo) o;

        if (downloaded != that.downloaded)
            return false;
        if (total != that.total)
            return false;
        if (speed != that.speed)
            return false;
        return trie == that.trie;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        // The fields are then combined with the usual factor 31.
        int result = (int) (downloaded ^ (downloaded >>> 32));
        result = 31 * result + (int) (total ^ (total >>> 32));
        result = 31 * result + (int) (speed ^ (speed >>> 32));
        result = 31 * result + trie;
        return result;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "downloaded=" + downloaded +
                ", total=" + total +
                ", speed=" + speed +
                ", trie=" + trie +
                '}';
    }
}
