/*
 * Room queries over the audio table: lookups and counts by name or path pattern, full listing,
 * inserts that replace on key conflict, and deletes.
 */
package com.jx.jzaudioeditor.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzaudioeditor.Bean.SongBean;

import java.util.List;

@Dao
public interface AudioDao {

    /**
     * Callers supply any % wildcards; a bare string matches whole names only, ignoring ASCII case.
     */
    @Query("Select * from audio Where audioName like :audioName")
    List<SongBean> searchFile(String audioName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAudio(SongBean data);

    @Query("Select * from audio Where audioPath like :path")
    List<SongBean> findAudio(String path);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAll(List<SongBean> data);

    @Query("Select count(*) from audio Where audioPath like :path")
    int getCount(String path);

    @Query("select * from audio")
    List<SongBean> findAll();

    /**
     * Uses = rather than LIKE, so deletion needs the exact stored path.
     */
    @Query("delete from audio where audioPath = :path")
    void deleteSong(String path);

    @Query("Delete from audio")
    void deleteAll();
}
