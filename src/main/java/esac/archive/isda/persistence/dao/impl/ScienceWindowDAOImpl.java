/*
 * Retrieves a single science window by its window number, given as a string, using a Hibernate
 * criteria query run by the inherited executeCriteriaQuery helper. getEmptyScienceWindow returns a
 * new, unsaved ScienceWindows, and getPersistentClass tells the base DAO which mapped type it
 * handles.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IScienceWindowsDAO;
import esac.archive.isda.persistence.model.ScienceWindows;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ScienceWindowDAOImpl extends AbstractHibernateDAOImpl implements IScienceWindowsDAO {
	private static Log log = LogFactory.getLog(ScienceWindowDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return ScienceWindows.class;
	}

	@Override
	public final ScienceWindows getEmptyScienceWindow() {
		log.debug("Into ScienceWindowsDAOImpl.getEmptyScienceWindows");

		return new ScienceWindows();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final ScienceWindows queryScienceWindowsByScwNumber(String scienceWindowsNumber)throws Exception {
		log.debug("Into ScienceWindowsDAOImpl.queryScienceWindowsById(" + scienceWindowsNumber + ")");
		
		// A null number is refused with IllegalArgumentException, since trim below needs a
		// non-null string.
		if (scienceWindowsNumber == null) {
			throw new IllegalArgumentException("ScienceWindowsDAOImpl.queryScienceWindowsById (" + scienceWindowsNumber+ "does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ScienceWindows.class);
		// The property matched is scienceWindowNumber, compared as a trimmed string, so leading
		// zeros in the argument must match those that are stored.
		criteria.add(Restrictions.eq("scienceWindowNumber", scienceWindowsNumber.trim()));

		List scienceWindowsList = this.executeCriteriaQuery(criteria);

		// A null or empty list means no window has that number and yields null. More than one
		// match raises a checked Exception, so the cast below runs only on a single row.
		if (scienceWindowsList == null || scienceWindowsList.size() == 0) {
			return null;
		} else if (scienceWindowsList.size() > 1) {
			throw new Exception("More than 1 result found for queryScienceWindowsById(" + scienceWindowsNumber + ")");
		}

		return (ScienceWindows) scienceWindowsList.get(0);
	}

}
