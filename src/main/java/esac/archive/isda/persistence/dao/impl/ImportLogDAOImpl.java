package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IImportLogDAO;
import esac.archive.isda.persistence.model.ImportLog;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * ISDA Importations logs DAO service implementation
 * 
 */
public class ImportLogDAOImpl extends AbstractHibernateDAOImpl implements
		IImportLogDAO {
	/** Class Logger */
	private static Log log = LogFactory.getLog(ImportLogDAOImpl.class);

	public final Class getPersistentClass() {
		return ImportLog.class;
	}

	@Override
	public final ImportLog getEmptyImportLog() {
		log.debug("Into ImportLogDAOImpl.getEmptyImportLog");
		return new ImportLog();
	}

	@Override
	public ImportLog findByInputFileNameAndDate(String inputFile,
			Date dateFileImported) {
		log.debug("Into ImportLogDAOImpl.findByInputFileNameAndDate(" + inputFile
				+ ")");
		ImportLog importLog = new ImportLog();
		importLog.setFileName(inputFile);
		importLog.setDateImported(dateFileImported);
		// Calls the base method directly, so the overriding findByExample below and its logging
		// are skipped.
		List importLogList = super.findByExample(importLog);
		if (importLogList != null && importLogList.size() != 0) {
			// A duplicate name and date pair throws an unchecked IllegalArgumentException, not a
			// checked Exception.
			if (importLogList.size() > 1) {
				String errMsg = "More than 1 result found for findByInputFileNameAndDate("
						+ inputFile + ", " + dateFileImported + ")";
				log.warn(errMsg);
				throw new IllegalArgumentException(errMsg);
			}
			return (ImportLog) importLogList.get(0);
		}
		return null;
	}

	/**
	 * The unchecked cast relies on the base query returning only ImportLog rows for an ImportLog
	 * example.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ImportLog> findByExample(ImportLog importLog) {
		log.debug("Into ImportLogDAOImpl.findByExample()");
		List<ImportLog> importLogList = (List<ImportLog>) super
				.findByExample(importLog);
		if (importLogList != null) {
			log.debug(importLogList.size() + " entries found");
		} else {
			log.debug("null object returned");
		}
		log.debug("End of ImportLogDAOImpl.findByExample()");
		return importLogList;
	}

	/**
	 * Searches an import log entry by file name, and the actual file location,
	 * the path...
	 * 
	 * @param fileName
	 *            the fileName to search
	 * @param pathNew
	 *            The file location
	 * @return The list of entries found that match with that criteria, or null
	 *         if there are none
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final List<?> findImportLogsByFileDetails(String fileName,
			String pathNew) {
		ImportLog importLog = new ImportLog();
		importLog.setFileName(fileName);
		importLog.setPathNew(pathNew);
		// Goes through the override, so result counts are logged.
		List<ImportLog> entriesFound = findByExample(importLog);
		// An empty result is turned into null to match the documented contract.
		if (entriesFound != null && entriesFound.size() != 0) {
			return entriesFound;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final ImportLog findLatestImportLogByFileDetails(String fileName,
			String pathNew) {
		log.debug("Into ImportLogDAOImpl.findLatestImportLogByFileDetails()");
		DetachedCriteria criteria = DetachedCriteria
				.forClass(ImportLog.class);
	    criteria.add( Restrictions.eq("fileName", fileName) );
		criteria.add( Restrictions.eq("pathNew", pathNew) );
		//order by dateImported descending..
		criteria.addOrder(Order.desc("dateImported"));
		// No secondary order is set, so among entries sharing the newest dateImported, the one
		// returned is not determined.
		List<ImportLog> entriesFound = (List<ImportLog>) executeCriteriaQuery (criteria);
		if ( entriesFound != null && entriesFound.size()!= 0) {
			return entriesFound.get(0);
		}
		return null;
	}

	/**
	 * Try to find an ImportLog entry that matches the given fileName, path,
	 * fileSize and timestamp.
	 * 
	 * @param fileName
	 *            The name of the file to search
	 * @param filePath
	 *            The path where the file is in this moment
	 * @param fileSize
	 *            fileSize in Bytes
	 * @param fileTimestamp
	 *            the date/time instant..
	 * @return The importLog entry matching those criteria
	 */
	@Override
	public ImportLog findByInputFileNamePathSizeTimeStamp(String fileName,
			String filePath, Integer fileSize, Date fileTimestamp) {
		log.debug("Into ImportLogDAOImpl.findByInputFileNameAndDate("
				+ fileName + " on: " + filePath + ")");
		ImportLog importLog = new ImportLog();
		importLog.setFileName(fileName);
		importLog.setPathNew(filePath);
		// An Integer size caps matchable files at 2,147,483,647 bytes.
		importLog.setFileSize(fileSize);
		// The timestamp is matched against dateLastModified, not dateImported as in
		// findByInputFileNameAndDate.
		importLog.setDateLastModified(fileTimestamp);
		List importLogList = super.findByExample(importLog);
		if (importLogList != null && importLogList.size() != 0) {
			// All four fields matching more than one entry throws, as in
			// findByInputFileNameAndDate.
			if (importLogList.size() > 1) {
				String errMsg = "More than 1 result found for findByInputFileNameAndDate("
						+ fileName + " on: " + filePath + ")";
				log.warn(errMsg);
				throw new IllegalArgumentException(errMsg);
			}
			return (ImportLog) importLogList.get(0);
		}
		return null;

	}
}
