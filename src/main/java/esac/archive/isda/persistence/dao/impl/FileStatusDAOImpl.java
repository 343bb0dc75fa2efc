/*
 * Reads file status records by building a probe FileStatus with only the status name set and
 * passing it to the inherited example search.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IFileStatusDAO;
import esac.archive.isda.persistence.model.FileStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * File status DAO service implementation
 * 
 */
public class FileStatusDAOImpl extends AbstractHibernateDAOImpl implements
		IFileStatusDAO {
	/** Class logger */
	private static Log log = LogFactory.getLog(FileStatusDAOImpl.class);

	public final Class<FileStatus> getPersistentClass() {
		return FileStatus.class;
	}

	@Override
	public final FileStatus getEmptyFileStatus() {
		return new FileStatus();
	}

	@Override
	public final FileStatus queryFileStatusByName(String name) {
		FileStatus status = null;
		log.debug("Into FileStatusDAOImpl.queryStatusByName(" + name + ")");
		// The probe carries only the status name, so the example search is driven by that single
		// value.
		FileStatus exampleStatus = new FileStatus();
		exampleStatus.setStatus(name);
		List<?> statusList = findByExample(exampleStatus);

		// Unlike the exposure and observation lookups, several matches only log a warning and the
		// first row is returned. No match leaves status as null.
		if ((statusList != null) && (statusList.size() != 0)) {
			if (statusList.size() > 1) {
				log.warn("More than 1 result found for queryStatusByName("
						+ name + ")");
			}
			status = (FileStatus) statusList.get(0);
		}
		return status;
	}
}
