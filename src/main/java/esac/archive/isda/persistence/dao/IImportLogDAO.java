package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.ImportLog;

import java.util.Date;
import java.util.List;

/**
 * ISDA Importations logs DAO service provider interface
 * 
 */
public interface IImportLogDAO extends IHibernateDAO {
  public ImportLog getEmptyImportLog();

  /**
   * Throws IllegalArgumentException when more than one entry matches, and returns null when none
   * does.
   */
  public ImportLog findByInputFileNameAndDate(String fileInput,
                                              Date dateFileImported);

  public List<ImportLog> findByExample(ImportLog importLog);

  /**
   * Returns null, never an empty list, when nothing matches. Callers must null-check.
   */
  public List<?> findImportLogsByFileDetails(String fileName,
                                             String pathNew);

  /**
   * Returns the entry with the latest dateImported, or null if none.
   */
  public ImportLog findLatestImportLogByFileDetails(String fileName,
                                                    String pathNew);

  /**
   * Try to find an ImportLog entry that matches the given fileName, path,
   * fileSize and timestamp.
   * 
   * @param fileName
   *          The name of the file to search
   * @param filePath
   *          The path where the file is in this moment
   * @param fileSize
   *          fileSize in Bytes
   * @param fileTimestamp
   *          the date/time instant..
   * @return The importLog entry matching those criteria
   */
  public ImportLog findByInputFileNamePathSizeTimeStamp(String fileName,
                                                        String filePath,
                                                        Integer fileSize,
                                                        Date fileTimestamp);


}
