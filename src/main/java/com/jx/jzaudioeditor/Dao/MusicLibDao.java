/*
 * Room queries for music_lib_table: bulk insert that replaces rows sharing a key, name counts and
 * pattern searches, listing, deletion by id or of everything, and a path and flag update keyed by
 * id.
 */
package com.jx.jzaudioeditor.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;

import java.util.List;

@Dao
public interface MusicLibDao {
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void addAll(List<MusicInfoBean> data);

    /**
     * Exact match with =, unlike the LIKE pattern in findAudio; a null name counts nothing.
     */
    @Query("select count(*) " +
            "from music_lib_table where musicName = :musicName")
    int getSameCount(String musicName);

    @Query("select * from music_lib_table")
    List<MusicInfoBean> findAll();

    @Query("Select * from music_lib_table where musicName like :musicName")
    List<MusicInfoBean> findAudio(String musicName);

    @Query("delete from music_lib_table where id = :id")
    void deleteInfo(int id);

    @Query("Delete from music_lib_table")
    void deleteAll();

    @Query("update music_lib_table " +
            "set musicPath = :path, isSet = :set " +
            "where id = :id")
    void updatePathById(String path , int id , int set);
}
