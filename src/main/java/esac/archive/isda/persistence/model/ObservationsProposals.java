/*
 * Represents one link between a proposal and an observation, stored as a row of
 * isda.observations_proposals with its own sequence key. It is the owning side of both many-to-one
 * associations, so the proposal_oid and observation_oid foreign keys are written from its
 * proposals and observations properties, and the table allows each pair only once. It also carries
 * an observation number and a source name in its own columns.
 */
package esac.archive.isda.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "observations_proposals", schema = "isda", uniqueConstraints = @UniqueConstraint(columnNames = { "proposal_oid", "observation_oid" }))
public class ObservationsProposals implements Serializable {

	private Long observationsProposalsOid;
	private Proposals proposals;
	private Observations observations;
	private String observationNumber;
	private String sourceName;

	public ObservationsProposals() {
	}

	// Sets both required associations; observationNumber and sourceName remain null.
	public ObservationsProposals(Proposals proposals, Observations observations) {
		this.proposals = proposals;
		this.observations = observations;
	}

	public ObservationsProposals(Proposals proposals, Observations observations, String observationNumber,
			String sourceName) {
		this.proposals = proposals;
		this.observations = observations;
		this.observationNumber = observationNumber;
		this.sourceName = sourceName;
	}

	// The provider assigns the oid from isda.observations_proposals_oid_seq when the row is
	// persisted.
	@SequenceGenerator(name = "generator", sequenceName = "isda.observations_proposals_oid_seq")
	@Id 
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "observations_proposals_oid", unique = true, nullable = false)
	public Long getObservationsProposalsOid() {
		return this.observationsProposalsOid;
	}

	public void setObservationsProposalsOid(Long observationsProposalsOid) {
		this.observationsProposalsOid = observationsProposalsOid;
	}

	// Non-null join column, so persisting without a proposal fails. Lazy fetch returns a proxy
	// whose fields need an open session to read.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "proposal_oid", nullable = false)
	public Proposals getProposals() {
		return this.proposals;
	}

	public void setProposals(Proposals proposals) {
		this.proposals = proposals;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid", nullable = false)
	public Observations getObservations() {
		return this.observations;
	}

	public void setObservations(Observations observations) {
		this.observations = observations;
	}

	// Held in this table separately from the Observations row; nothing here keeps the two values
	// in step.
	@Column(name = "observation_number", length = 11)
	public String getObservationNumber() {
		return this.observationNumber;
	}

	public void setObservationNumber(String observationNumber) {
		this.observationNumber = observationNumber;
	}

	@Column(name = "source_name", length = 20)
	public String getSourceName() {
		return this.sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

}
